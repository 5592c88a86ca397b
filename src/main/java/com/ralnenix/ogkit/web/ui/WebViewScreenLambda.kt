/*
 * Calls WebViewScreen again with the receiver, view model, modifier, web view, setter and reuse
 * flag it captured, so a restarted composition repeats the earlier call. The stored changed value,
 * with its lowest bit set, goes through updateChangedFlags in place of the incoming flags.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.webview.OGKitWebView

/** Restarts [WebViewScreen] with the arguments of its previous composition. */
class WebViewScreenLambda(
    val receiver: CatalogScope,
    val viewModel: WebFragmentViewModel,
    val modifier: Modifier,
    val webview: OGKitWebView,
    val setWebView: (OGKitWebView) -> Unit,
    val reuseWebview: Boolean,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        WebViewScreen(
            receiver,
            viewModel,
            modifier,
            webview,
            setWebView,
            reuseWebview,
            composer,
            updateChangedFlags(changed or 0b0001),
        )
    }
}
