package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoded when the "type" key holds "lottie"; one of the Media kinds.
 */
@Serializable
@SerialName("lottie")
@JsonClassDiscriminator("type")
public data class Lottie(
    val url: String,
) : Asset.Media
