package com.ralnenix.ogkit.checkout.completed

internal class CheckoutCompletedCoordinator(
    private val completedHandlers: List<CheckoutCompletedHandler>,
) {
    suspend fun onCheckoutComplete() {
        // This comparator sets the order the handlers run in, so it decides which handler can stop
        // the rest.
        val sortedHandlers = completedHandlers.sortedBy { it.priority }
        // Stops at the first handler that reports the completion as handled.
        sortedHandlers.forEach {
            if (it.checkoutComplete()) return
        }
    }
}
