package com.ralnenix.ogkit.base

/**
 * Wraps [content] that should be consumed only once, e.g. a navigation emitted through a flow.
 * Events are compared by identity, so a new event with equal content is emitted again.
 */
class Event<out T>(val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content on the first call and marks the event handled; later calls return null.
     */
    fun getContentOrNullIfEventHasBeenHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
