package com.ralnenix.blossom.web.model

import kotlinx.serialization.Serializable

/**
 * Serializable icon URL and text pair; missing fields decode as empty strings.
 */
@Serializable
data class Usp(
    val iconUrl: String = "",
    val text: String = "",
)
