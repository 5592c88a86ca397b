/*
 * Opens the push opt-in promotion layer when the web bridge sends a ShowPushPromotionLayer event,
 * unless the user has already opted in. onPostCreate subscribes to the dispatcher's events in the
 * given scope, and the subscription lasts until that scope is cancelled. For each event the
 * current opt-in state is read, then the default layer is opened by deep link or a custom layer is
 * built from the event's headline and USPs.
 */
package com.ralnenix.blossom.push.webbridge

import androidx.core.os.bundleOf
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.Usp
import com.ralnenix.ogkit.push.ui.pushoptin.UspIconSource
import es.bonprix.bonprix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PushPromotionTriggerWebBridgeEvent(
    private val navigator: Navigator,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val pushOptInRepository: PushOptInRepository
) : PostCreate {

    /**
     * Each call adds another subscription, so calling it twice would make every event navigate
     * twice.
     */
    override fun onPostCreate() {
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.ShowPushPromotionLayer>()
            .onEach { showPushPromotionLayer ->
                val pushOptInState = pushOptInRepository.pushOptInFlow.first()

                if (pushOptInState.combinedOptInState) {
                    Timber.i("Already opted in for push, skipping webbridge event")
                    // Ends handling of this event only; later events are still collected.
                    return@onEach
                }

                when (val pushPromotionLayerData = showPushPromotionLayer.pushPromotionLayerData) {
                    null -> {
                        // No payload, so the default layer opens by URL with the web bridge tagged
                        // as origin.
                        navigator.navigate("app://pushPromotionLayer?og_origin=PromotionWebBridge")
                    }

                    else -> {
                        val headline = pushPromotionLayerData.headline
                        val usps =
                            pushPromotionLayerData.usps.map { Usp(it.text, UspIconSource.UrlIcon(it.iconUrl)) }

                        // The same origin string as the default branch's og_origin, passed as the
                        // custom type's last argument.
                        val customPromoData = PushOptInNavArgs.Type.Custom(headline, ArrayList(usps), "PromotionWebBridge")
                        val navArgs = PushOptInNavArgs(customPromoData)
                        val bundle = bundleOf("PushOptInNavArgs" to navArgs)
                        // nonTabNavigation is set for the custom layer only.
                        navigator.navigate(
                            navigation = Navigation.JetpackNavigation(
                                id = R.id.pushOptIn,
                                url = "app://pushPromotionLayer",
                                arguments = bundle, nonTabNavigation = true
                            )
                        )
                    }
                }
            }
            .launchIn(coroutineScope)
    }
}
