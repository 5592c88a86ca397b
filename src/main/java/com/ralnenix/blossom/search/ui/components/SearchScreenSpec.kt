package com.ralnenix.blossom.search.ui.components

import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * The search screen for the element catalog: its [state], and [onEvent] for what the user does.
 */
data class SearchScreenSpec(
    val state: SearchContract.State,
    val onEvent: (SearchContract.Event) -> Unit,
) : ComposableSpec
