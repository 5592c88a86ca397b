package com.ralnenix.blossom.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel

import es.bonprix.bonprix.R

import io.ktor.websocket.TitleComposableSalutation
import io.ktor.websocket.TitleWithLinkComposableSalutation

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun CatalogScope.WebUIComponentElementCatalogContributor(spec: TopAppBarSpec) {
    // This cast throws ClassCastException unless Koin supplies a BlossomWebFragmentViewModel.
    val viewModel = koinViewModel<WebFragmentViewModel>() as BlossomWebFragmentViewModel
    val topAppBarState by viewModel.topAppBarState.collectAsState()
    val hasWebHistory by viewModel.hasWebHistory.collectAsState()

    val showSearchField = topAppBarState.showSearchField
    // The second line exists only while the search field is shown. Null leaves the app bar with a
    // single line.
    val secondLineContent: (@Composable () -> Unit)? = if (showSearchField) {
        {
            val searchInputMessage = stringResource(R.string.top_search_input_message_logged_out)
            // Keyed on spec and viewModel, so the same click lambda is kept across recompositions
            // until either changes.
            val action = remember(spec, viewModel) {
                { viewModel.onSearchFieldClicked() }
            }
            SearchField(
                message = searchInputMessage,
                action = action
            )
        }
    } else null

    val salutation = topAppBarState.salutationData.salutation
    val linkRange = topAppBarState.salutationData.linkRange
    // A link range takes precedence over plain salutation text. The spec title is used only when
    // neither is present.
    val title = when {
        linkRange != null -> {
            TopAppBarTitle.TitleComposable {
                TitleWithLinkComposableSalutation(
                    topAppBarState.salutationData.salutationLink,
                    salutation,
                    topAppBarState.salutationData.salutationNavigation,
                    linkRange
                )
            }
        }

        !salutation.isNullOrBlank() -> {
            TopAppBarTitle.TitleComposable { TitleComposableSalutation(salutation) }
        }

        else -> {
            spec.title
        }
    }

    TopAppBar(
        modifier = spec.modifier,
        title = title,
        horizontalArrangement = if (!salutation.isNullOrBlank() || hasWebHistory) {
            Arrangement.Center
        } else {
            Arrangement.Start
        },
        navigationIcon = spec.navigationIcon,
        actions = spec.actions,
        scrollBehavior = spec.scrollBehavior,
        actionsToHideWhenSearchFieldIsVisible = topAppBarState.actionsToHideWhenSearchFieldIsVisible,
        secondLineContent = secondLineContent
    )
}
