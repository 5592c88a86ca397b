/*
 * Holds one shortcut entry for kotlinx.serialization; url is the only field that can never be
 * null.
 */
package com.ralnenix.blossom.search.repository.data.shortcuts

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutModel(
    val iconName: String?,
    val iconUrl: String?,
    val label: String?,
    val l10n: String?,
    val url: String
)
