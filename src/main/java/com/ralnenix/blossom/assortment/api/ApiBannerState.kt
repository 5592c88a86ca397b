package com.ralnenix.blossom.assortment.api

import kotlinx.serialization.Serializable

/**
 * The state a banner entry is shown in: its image, texts and target. A resource name takes
 * precedence over the image URL.
 */
@Serializable
data class ApiBannerState(
    val imageName: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
)
