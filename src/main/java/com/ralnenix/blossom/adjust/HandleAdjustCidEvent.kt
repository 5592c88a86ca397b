/*
 * Copies Cid events from the web bridge into Adjust's global partner parameters, starting once
 * onPostCreate subscribes in the given scope.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.adjust.sdk.Adjust
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class HandleAdjustCidEvent(
    private val adjustTracking: AdjustTrackingService,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope
) : PostCreate {

    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Cid>()
            .onEach {
                // A null or blank value removes the key, which lets the web side clear a
                // parameter. Any other value is added under the event's key.
                if (it.value.isNullOrBlank()) {
                    Adjust.removeGlobalPartnerParameter(it.key)
                } else {
                    Adjust.addGlobalPartnerParameter(it.key, it.value)
                }
            }
            .launchIn(coroutineScope)
    }
}
