package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

/** The recommended size for the sent answers, its texts and the shop path of the matching bras. */
@Serializable
class BraFittingRecommendation(
    val underbustSize: String,
    val cupSize: String,
    val recommendation: String? = null,
    val additionalInfo: String? = null,
    val hasAvailableProducts: Boolean = false,
    val shopPath: String = "",
)
