/*
 * Turns invalidateTab calls into Event-wrapped tab ids, which are emitted on a shared flow that
 * collectors read through invalidateTabEvents.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.TabInvalidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TabInvalidatorImpl(
    private val coroutineScope: CoroutineScope,
) : TabInvalidator {

    override fun invalidateTab(id: Int) {
        // Emits in a new coroutine of the given scope, so the call returns without waiting.
        coroutineScope.launch {
            _invalidateTabEvents.emit(Event(id))
        }
    }

    /**
     * With replay = 5, a collector that subscribes late still receives the five most recent ids.
     */
    private val _invalidateTabEvents = MutableSharedFlow<Event<Int>>(
        replay = 5,
    )

    override val invalidateTabEvents: SharedFlow<Event<Int>>
        get() = _invalidateTabEvents
}
