/*
 * Declares a navigation bar in two ways. One is a generic catalog entry point that packs its
 * arguments into a spec for the CatalogScope. The other is a concrete bar layout that places
 * caller-supplied items in a fixed-height row above the system navigation bar.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Only the data spec is built here; the actual component is provided by the catalog scope.
 */
@Composable
fun <I> CatalogScope.NavigationBar(
    modifier: Modifier = Modifier,
    items: List<I>,
    onItemSelected: (I) -> Unit,
) {
    // The modifier, item list and selection callback are passed on unchanged, and no empty list or
    // duplicate items are filtered here.
    retrieve(
        NavigationBarSpec(modifier, items, onItemSelected)
    )
}

@Composable
fun SunshineNavigationBar(content: @Composable RowScope.() -> Unit) {
    // The surface paints the theme's navigation-bar background and draws only a bottom divider
    // through appBarDivider.
    Surface(
        modifier = Modifier.appBarDivider(showBottom = true),
        color = Theme.colors.background.bar.navigationBar
    ) {
        // Because navigationBarsPadding comes before height, the items get the full 80 dp and the
        // bar grows by the system inset. selectableGroup groups the items as one selectable set
        // for accessibility.
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .height(80.dp)
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Items run in the caller's RowScope, so they can use weight to share the width.
            this.content()
        }
    }
}
