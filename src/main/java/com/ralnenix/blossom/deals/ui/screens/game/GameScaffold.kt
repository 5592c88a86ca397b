/*
 * Lays out a game screen as a full-size background layer with a padded column drawn over it,
 * holding header, content and footer in that order. Callers supply each slot as a composable
 * lambda. The scaffold only sets position and spacing, and takes every padding and gap from the
 * theme's spacing scale.
 */
package com.ralnenix.blossom.deals.ui.screens.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun GameScaffold(
    background: @Composable BoxScope.() -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so the column below paints over it.
        background()
        Column(
            modifier = Modifier
                .padding(
                    start = Theme.dimensions.spacing._64,
                    top = Theme.dimensions.spacing._48,
                    end = Theme.dimensions.spacing._64,
                    bottom = Theme.dimensions.spacing._64
                )
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._24, Alignment.Top)
        ) {
            // The slots are packed from the top with a theme gap between each. Leftover height
            // stays below the footer unless a slot claims it with a weight.
            header()
            content()
            footer()
        }
    }
}
