/*
 * Turns a WebRoute into a web screen: it gets a WebFragmentViewModel for the route's URL and draws
 * it with the current catalog scope.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.web.WebRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The web screen of a [WebRoute] destination.
 */
@Composable
fun WebScreen(route: WebRoute) {
    // Parameters take effect only when the view model is first created; recompositions get the
    // same instance back.
    val viewModel = koinViewModel<WebFragmentViewModel> {
        parametersOf(WebFragmentViewModel.ViewModelArgs(route.url, null))
    }
    LocalCatalogScope.current.WebViewScreen(viewModel)
}
