/*
 * Holds fixed composable lambdas in pairs: lambda_2 passes lambda_1 to BaseImage as its content,
 * and lambda_4 does the same with lambda_3.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared image content used by the suggestion items.
 */
internal object ComposableSingletonsSuggestionItemKt {
    @JvmField val lambda_1: @Composable (modifier: Modifier) -> Unit = { modifier ->
        KeywordImage(modifier = modifier)
    }

    @JvmField val lambda_2: @Composable () -> Unit = {
        BaseImage(content = lambda_1)
    }

    /**
     * Same shape as lambda_1, but draws suggestionItem3 with the given modifier.
     */
    @JvmField val lambda_3: @Composable (modifier: Modifier) -> Unit = { modifier ->
        suggestionItem3(modifier)
    }

    @JvmField val lambda_4: @Composable () -> Unit = {
        BaseImage(content = lambda_3)
    }
}
