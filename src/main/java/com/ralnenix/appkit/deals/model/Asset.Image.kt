package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoded when the "type" key holds "image"; one of the Media kinds.
 */
@Serializable
@SerialName("image")
@JsonClassDiscriminator("type")
public data class Image(
    val url: String,
) : Asset.Media
