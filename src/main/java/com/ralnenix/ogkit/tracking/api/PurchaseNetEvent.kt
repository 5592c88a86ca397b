package com.ralnenix.ogkit.tracking.api

/**
 * The shop reported a completed purchase with its net value.
 */
data class PurchaseNetEvent(
    val purchaseData: PurchaseCompletedNetData,
) : TrackingEvent {
    override val name: String = "purchaseCompletedNet"
}
