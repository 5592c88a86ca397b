package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * JSON "color" selects this class when decoding; renaming breaks stored payloads.
 */
@Serializable
@SerialName("color")
@JsonClassDiscriminator("type")
public data class Color(
    val value: String,
) : Asset.Content
