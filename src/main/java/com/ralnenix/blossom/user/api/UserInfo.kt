package com.ralnenix.blossom.user.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * The logged-in user as the shop reports it.
 */
@Serializable
data class UserInfo(
    val id: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val roles: List<String>,
    val birthday: String,
    val attributes: Map<String, JsonPrimitive>,
    val tags: Map<String, List<String>>,
)
