package com.ralnenix.ogkit.checkout.completed

/**
 * Reacts to a completed checkout. Handlers run in order of [priority] until one reports that it
 * handled the completion.
 */
interface CheckoutCompletedHandler {
    val priority: Int

    /** Returns true when this handler took care of the completion. */
    suspend fun checkoutComplete(): Boolean
}
