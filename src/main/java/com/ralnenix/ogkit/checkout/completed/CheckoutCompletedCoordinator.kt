package com.ralnenix.ogkit.checkout.completed

import com.urbanairship.json.`JsonMap$1`

internal class CheckoutCompletedCoordinator(
    private val completedHandlers: ArrayList<CheckoutCompletedHandler>,
) {
    suspend fun onCheckoutComplete() {
        // This comparator sets the order the handlers run in, so it decides which handler can stop
        // the rest.
        val sortedHandlers = completedHandlers.sortedWith(`JsonMap$1`(16))
        // Stops at the first handler that reports the completion as handled.
        sortedHandlers.forEach {
            if (it.checkoutComplete()) return
        }
    }
}
