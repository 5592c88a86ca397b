package com.ralnenix.ogkit.tracking.api

/**
 * The shop reported an article put into the basket.
 */
class AddToBasketEvent : TrackingEvent {
    override val name: String = "addToBasket"
}
