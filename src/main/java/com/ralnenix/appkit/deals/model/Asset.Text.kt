package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Implements Asset directly, so it is neither Content nor Media.
 */
@Serializable
@SerialName("text")
@JsonClassDiscriminator("type")
public data class Text(
    val value: String,
) : Asset
