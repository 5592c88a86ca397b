/*
 * Reports login and logout to tracking by watching the user dispatcher's login flow, starting only
 * once onPostCreate is called and running as long as the given coroutine scope lives.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction.LoggedIn
import com.ralnenix.appkit.tracking.event.Interaction.LoggedOut
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.user.api.UserDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Tracks LoggedIn or LoggedOut for each change of the login state after its first value.
 */
internal class TrackingLoginState(
    private val coroutineScope: CoroutineScope,
    private val userDispatcher: UserDispatcher,
    private val ogTracking: OGTracking,
) : PostCreate {
    /**
     * Each call launches its own collector in the coroutine scope and returns at once.
     */
    override fun onPostCreate() {
        // drop(1) skips the value the StateFlow holds at subscription, so a restored login is not
        // tracked. For example, stored true, then false, tracks only LoggedOut.
        userDispatcher.login
            .drop(1)
            .distinctUntilChanged()
            .onEach { loggedIn -> ogTracking.track(if (loggedIn) LoggedIn else LoggedOut) }
            .launchIn(coroutineScope)
    }
}
