/*
 * Invalidation requests for tabs by id, published as events on a shared flow.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.Event
import kotlinx.coroutines.flow.SharedFlow

interface TabInvalidator {
    val invalidateTabEvents: SharedFlow<Event<Int>>

    fun invalidateTab(id: Int)
}
