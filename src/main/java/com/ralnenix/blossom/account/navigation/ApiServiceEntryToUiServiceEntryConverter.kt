package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.util.LabelSource

/**
 * Turns service navigation entries into menu entries: "section" entries become sections, all
 * others text entries; children are converted the same way.
 */
class ApiServiceEntryToUiServiceEntryConverter {

    fun convert(apiEntries: List<ApiServiceEntry>): List<UIServiceEntry> = apiEntries.map {
        val children = it.children?.let { children -> convert(children) }.orEmpty()
        if (it.type == "section") {
            UIServiceEntry.Section(label(it), children)
        } else {
            UIServiceEntry.Text(label(it), it.url, children)
        }
    }

    /** The l10n key wins over the plain label. */
    private fun label(entry: ApiServiceEntry): LabelSource =
        entry.l10n?.let { LabelSource.ResourceName(it) } ?: LabelSource.String(entry.label.orEmpty())
}
