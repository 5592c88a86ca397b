package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * Asks for an app review after a completed checkout, when the configuration wants one there.
 */
class AppReviewCheckoutCompletedHandler(
    private val appReview: PlayStoreInAppReview,
    private val config: StateFlow<ReviewFeatureConfiguration>,
) : CheckoutCompletedHandler {

    override suspend fun checkoutComplete(): Boolean {
        if (!config.value.showReviewAfterCheckout) return false
        return appReview.launchAppReview()
    }

    override val priority: Int
        get() = 10
}
