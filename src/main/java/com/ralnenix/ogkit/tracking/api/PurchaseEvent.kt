package com.ralnenix.ogkit.tracking.api

/**
 * The shop reported a completed purchase with these items.
 */
data class PurchaseEvent(
    val purchaseData: List<PurchaseCompletedItem>,
) : TrackingEvent {
    override val name: String = "purchaseCompleted"
}
