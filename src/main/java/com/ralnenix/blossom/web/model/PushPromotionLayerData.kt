package com.ralnenix.blossom.web.model

import kotlinx.serialization.Serializable

/**
 * Serializable headline plus Usp list; missing fields decode as empty values.
 */
@Serializable
data class PushPromotionLayerData(
    val headline: String = "",
    val usps: List<Usp> = emptyList(),
)
