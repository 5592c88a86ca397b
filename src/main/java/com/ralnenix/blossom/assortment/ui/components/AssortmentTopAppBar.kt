/*
 * Builds the assortment's app bar from the catalog TopAppBar: a text title, an optional search
 * action and, with showSearch, a second line holding a search field. Tapping the field records an
 * interaction and then opens search.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle

/**
 * The assortment's app bar. With [showSearch] a search field fills its second line; the search
 * action only shows once that line has collapsed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.AssortmentTopAppBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    showSearch: Boolean,
    searchAction: AppBarAction?,
    searchNavigator: SearchNavigator,
    ogTracking: OGTracking,
) {
    // Null when search is off, so the bar gets no second line.
    val secondLineContent: (@Composable () -> Unit)? = if (showSearch) {
        {
            val searchInputMessage = stringResource(R.string.top_search_input_message_logged_out)
            // Remembered per tracker and navigator, so recomposition hands the field the same
            // click lambda unless one of them changes.
            val onClick = remember(ogTracking, searchNavigator) {
                {
                    ogTracking.track(Interaction.OpenSearchBar)
                    searchNavigator.open()
                }
            }
            retrieve(SearchFieldSpec(text = searchInputMessage, onClick = onClick))
        }
    } else null

    // The action list holds at most the search action, so index 0 in
    // actionsToHideWhenSecondLineIsVisible refers to it. It stays hidden while the search field
    // line is visible.
    TopAppBar(
        title = TopAppBarTitle.Text(title),
        modifier = modifier,
        actions = listOfNotNull(searchAction?.toComposableAction()),
        scrollBehavior = scrollBehavior,
        actionsToHideWhenSecondLineIsVisible = setOf(0),
        secondLineContent = secondLineContent,
    )
}
