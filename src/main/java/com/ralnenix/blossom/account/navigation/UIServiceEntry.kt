package com.ralnenix.blossom.account.navigation

import com.ralnenix.ogkit.base.util.LabelSource

/**
 * An entry of the account menu: a section groups its children under a header, a text entry opens
 * [Text.targetUrl] or, with children, a deeper level.
 */
sealed interface UIServiceEntry {
    val label: LabelSource
    val children: List<UIServiceEntry>

    data class Section(
        override val label: LabelSource,
        override val children: List<UIServiceEntry>,
    ) : UIServiceEntry

    data class Text(
        override val label: LabelSource,
        val targetUrl: String?,
        override val children: List<UIServiceEntry> = emptyList(),
    ) : UIServiceEntry
}
