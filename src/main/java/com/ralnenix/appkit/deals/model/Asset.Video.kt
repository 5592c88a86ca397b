package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoded when the "type" key holds "video"; one of the Media kinds.
 */
@Serializable
@SerialName("video")
@JsonClassDiscriminator("type")
public data class Video(
    val url: String,
) : Asset.Media
