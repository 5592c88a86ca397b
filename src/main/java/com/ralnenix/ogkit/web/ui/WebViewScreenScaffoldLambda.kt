/*
 * Turns the scope and composer from a scaffold content slot into a WebView call, adding the scroll
 * behavior and view model captured at construction.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.webview.OGKitWebView

class WebViewScreenScaffoldLambda(
    val scrollBehavior: TopAppBarScrollBehavior,
    val viewModel: WebFragmentViewModel,
    val reuseWebview: Boolean,
    val webview: OGKitWebView,
    val setWebView: (OGKitWebView) -> Unit,
) : Function4<CatalogScope, PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        scope: CatalogScope,
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // The existing web view and its setter are only handed on when the web view is reused.
        val webview = if (reuseWebview) this.webview else null
        // With reuse on, the setter is wrapped in a new lambda on each invocation, so WebView gets
        // a different callback instance every time.
        val setReusedWebView: ((OGKitWebView) -> Unit)? =
            if (reuseWebview) {
                { view -> setWebView(view) }
            } else {
                null
            }
        // The scope comes from the invoke argument, not from a stored field, so each call uses the
        // scope its caller passes in.
        WebView(
            scope,
            scrollBehavior,
            viewModel,
            webview,
            setReusedWebView,
            composer,
            8 or (changed and 0xe),
        )
    }
}
