/*
 * Wraps suggestion sections, each decoded and encoded through SectionSerializer; a missing
 * sections field yields an empty list.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionData(
    val sections: List<@Serializable(with = SectionSerializer::class) Section> = emptyList()
)
