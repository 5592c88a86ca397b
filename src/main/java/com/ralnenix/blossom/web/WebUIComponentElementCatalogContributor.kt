/*
 * Draws the web screen's top app bar from the spec the catalog passes in, combined with state
 * collected from the shared web view model. That state picks the title, an optional search field
 * shown as a second line, and which actions hide while the search field shows. Web history only
 * affects title alignment.
 */
package com.ralnenix.blossom.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel

import es.bonprix.bonprix.R

import com.ralnenix.blossom.ui.components.appbar.TitleComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TitleWithLinkComposableSalutationSpec
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import java.net.URI

import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogScope.WebUIComponentElementCatalogContributor(spec: TopAppBarSpec) {
    // The cast requires the injected WebFragmentViewModel to be a BlossomWebFragmentViewModel; any
    // other implementation throws ClassCastException here.
    val viewModel = koinViewModel<WebFragmentViewModel>() as BlossomWebFragmentViewModel
    val topAppBarState by viewModel.topAppBarState.collectAsState()
    val hasWebHistory by viewModel.hasWebHistory.collectAsState()

    val showSearchField = topAppBarState.showSearchField
    // A second line exists only while the state asks for the search field; null keeps the bar
    // single-line.
    val secondLineContent: (@Composable () -> Unit)? = if (showSearchField) {
        {
            val searchInputMessage = stringResource(R.string.top_search_input_message_logged_out)
            // Remembered per spec and view model so the click lambda keeps its identity across
            // recompositions; a tap sends OnSearchFieldClicked to the view model.
            val action = remember(spec, viewModel) {
                { viewModel.onEvent(BlossomWebContract.Event.OnSearchFieldClicked) }
            }
            retrieve(SearchFieldSpec(text = searchInputMessage, onClick = action))
        }
    } else null

    val salutation = topAppBarState.salutationData.salutation
    val linkRange = topAppBarState.salutationData.linkRange
    // Title precedence: a link range gives a salutation with a tappable part, else a non-blank
    // salutation alone, else the spec's own title. For example, a salutation with a null linkRange
    // picks the plain salutation.
    val title = when {
        linkRange != null -> {
            TopAppBarTitle.TitleComposable {
                val salutationData = topAppBarState.salutationData
                // On tap, the link string is parsed with java.net.URI, which throws on a malformed
                // link, and passed to the navigation callback only when one is set.
                retrieve(
                    TitleWithLinkComposableSalutationSpec(
                        salutation,
                        { salutationData.salutationNavigation?.invoke(URI(salutationData.salutationLink)) },
                        linkRange
                    )
                )
            }
        }

        !salutation.isNullOrBlank() -> {
            TopAppBarTitle.TitleComposable { retrieve(TitleComposableSalutationSpec(salutation)) }
        }

        else -> {
            spec.title
        }
    }

    // The title is centred when a salutation is shown or the web view can go back, and
    // start-aligned otherwise.
    TopAppBar(
        modifier = spec.modifier,
        title = title,
        titleArrangement = if (!salutation.isNullOrBlank() || hasWebHistory) {
            Arrangement.Center
        } else {
            Arrangement.Start
        },
        navigationIcon = spec.navigationIcon,
        actions = spec.actions,
        scrollBehavior = spec.scrollBehavior,
        actionsToHideWhenSecondLineIsVisible = topAppBarState.actionsToHideWhenSearchFieldIsVisible,
        secondLineContent = secondLineContent
    )
}

/**
 * Registers the web screen's top app bar under the ID "web_topAppBar"; used by the
 * WebUIComponentElementCatalogContributor class.
 */
val webUIComponentElements: MutableElementCatalog.() -> Unit = {
    register<TopAppBarSpec>("web_topAppBar") { spec -> WebUIComponentElementCatalogContributor(spec) }
}
