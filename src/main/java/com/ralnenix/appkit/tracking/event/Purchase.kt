package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, so renaming or moving this class keeps it.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Purchase")
data class Purchase(val currency: String, val value: Float): OGEvent
