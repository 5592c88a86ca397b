/*
 * Hosts a web page in a Compose-based fragment. Content hands off to WebViewScreen, which reads
 * the navigation args and builds a Koin view model from the url, referrer and hideSearch values.
 * It collects the view model's URL and user agent state, then passes the view model and the
 * fragment's webView field to the shared WebViewScreen composable.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs

import com.ralnenix.ogkit.ui.BackStackEntryObserver
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.webview.OGKitWebView

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

open class WebFragment : ComposeFragment() {
    /**
     * Lives on the fragment, not in composition. The setter lambda passed to WebViewScreen stores
     * the view it receives here, so later compositions get the same instance.
     */
    var webView: OGKitWebView? = null

    @Composable
    final override fun Content(catalogScope: CatalogScope) {
        catalogScope.WebViewScreen()
    }

    @Composable
    fun CatalogScope.WebViewScreen() {
        // remember keeps one args holder across recompositions, and each .value read below goes
        // through it.
        val args = remember { navArgs<WebFragmentArgs>() }
        val viewModel =
                koinViewModel<WebFragmentViewModel> {
                    parametersOf(WebFragmentViewModel.ViewModelArgs(args.value.url, args.value.referrerUrl, args.value.hideSearch))
                }
        val currentUrl by viewModel.currentUrl.collectAsState()
        val currentUserAgent by viewModel.currentUserAgent.collectAsState()

        LaunchedEffect(currentUrl) {}
        LaunchedEffect(currentUserAgent) {}

        // Whenever BackStackEntryObserver runs its callback, the view model's user agent string is
        // set again.
        BackStackEntryObserver { viewModel.setUserAgentString() }
        WebViewScreen(viewModel, null, webView, { webView = it }, false)
    }
}
