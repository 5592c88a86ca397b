package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializable user info as received from Blossom; explicit `null` values are allowed.
 */
@Serializable
internal class DataUserInfo(
    val id: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val gender: String? = "",
    val roles: List<String>? = emptyList(),
    val birthday: String? = "",
    val attributes: Map<String, JsonPrimitive>? = emptyMap(),
    val tags: Map<String, List<String>>? = emptyMap(),
) {
    /** Map to [UserInfo], replacing `null` values with empty defaults. */
    fun toUserInfo() = UserInfo(
        id = id ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        gender = gender ?: "",
        roles = roles ?: emptyList(),
        birthday = birthday ?: "",
        attributes = attributes ?: emptyMap(),
        tags = tags ?: emptyMap(),
    )
}
