/*
 * Singleton product-share event that implements OGEvent directly, outside both Interaction and
 * InteractionSearch.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionShareProduct : OGEvent {
    override fun toString(): String = "ShareProduct"
}
