/*
 * Offers the push opt-in screen after a completed checkout. It reads the feature configuration and
 * the stored opt-in state once each. If the dialog is enabled and the user has not opted in, it
 * schedules navigation to the opt-in destination and reports the event as handled.
 */
package com.ralnenix.ogkit.push.ui

import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.NavArgs
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs

import es.bonprix.bonprix.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PushCheckoutCompletedHandler(
    private val pushOptInRepository: PushOptInRepository,
    private val config: Flow<PushFeatureConfiguration>,
    private val pushNavigator: PushNavigator,
    private val coroutineScope: CoroutineScope,
) : CheckoutCompletedHandler {

    override suspend fun checkoutComplete(): Boolean {
        val pushConfig = config.first()
        if (pushConfig.showOptInDialogAfterCheckout.not()) return false
        // first() takes the flow's current value and suspends until one is emitted; a true
        // combined state means there is nothing to offer.
        if (pushOptInRepository.pushOptInFlow.first().combinedOptInState) return false

        // Navigation runs on the injected scope, so this method returns true before it happens,
        // and the 300 ms delay postpones it further.
        coroutineScope.launch {
            delay(300)

            val args: NavArgs = PushOptInNavArgs(PushOptInNavArgs.Type.CheckoutPush)
            pushNavigator.navigator.navigate(
                JetpackNavigation(R.id.pushOptIn, args.toBundle(), "app://checkoutPushOptIn")
            )
        }

        return true
    }

    /**
     * Fixed priority value of 20, reported to whatever orders the checkout-completed handlers.
     */
    override val priority: Int
        get() = 20
}
