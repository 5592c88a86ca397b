/*
 * Wraps an Int ArrayDeque together with a change callback. Changing wrapped does not call
 * onChanged by itself. Only the constructor that takes a previous list reports the restored
 * contents at once.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

internal class ObservableArrayDeque {

    val wrapped: ArrayDeque<Int>
    val onChanged: (ObservableArrayDeque) -> Unit

    constructor(
        onChanged: (ObservableArrayDeque) -> Unit
    ) {
        this.wrapped = ArrayDeque(5)
        this.onChanged = onChanged
    }

    constructor(
        onChanged: (ObservableArrayDeque) -> Unit,
        previous: List<Int>,
    ) {
        this.wrapped = ArrayDeque(previous)
        this.onChanged = onChanged
        onChanged(this)
    }

    override fun toString(): String {
        return wrapped.joinToString()
    }
}
