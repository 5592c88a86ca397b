package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable

/**
 * Empty content slot for the suggestion section header.
 */
internal object ComposableSingletonsSuggestionSectionHeaderKt {
    /**
     * A single shared instance that renders nothing, for an empty header slot.
     */
    @JvmField val lambda_1: @Composable () -> Unit = {}
}
