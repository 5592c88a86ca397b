/*
 * Builds the Android view behind the Compose web content, reusing the OGKitWebView already held in
 * webView or creating one by viewModel.webViewType. Each time the factory runs it rewires layout,
 * settings, clients, JavaScript interfaces, insets, downloads and the view model's event streams
 * onto that instance. Only a newly created web view opens its URL or restores from savedBundle,
 * then is reported to webViewListener. Normal views are wrapped in a ReluctantSwipeToRefreshLayout
 * that is published through swipeToRefreshLayout, while NestedScroll views are returned bare.
 */
package com.ralnenix.ogkit.web.webview

import android.content.Context
import android.os.Bundle
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.ralnenix.ogkit.ui.loading.swipetorefresh.ReluctantSwipeToRefreshLayout
import com.ralnenix.ogkit.web.webview.nestedscroll.NestedScrollWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxWithConstraintsScope.OGKitWebViewContent(
    viewModel: OGKitWebViewViewModel,
    coroutineScope: CoroutineScope,
    scrollBehavior: TopAppBarScrollBehavior?,
    lifecycleOwner: LifecycleOwner,
    url: String,
    referer: String?,
    savedBundle: MutableState<Bundle?>,
    webViewListener: (OGKitWebView) -> Unit,
    webView: MutableState<OGKitWebView?>,
    swipeToRefreshLayout: MutableState<ReluctantSwipeToRefreshLayout?>,
) {
    // MATCH_PARENT only when min and max width are equal; a bounded but loose width, such as 0 to
    // 400 px, gives WRAP_CONTENT.
    val width = if (constraints.hasFixedWidth) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val height = if (constraints.hasFixedHeight) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    // The factory may see a web view that still sits in an earlier parent, which is why it is
    // detached before being attached again; addView on a view that still has a parent throws.
    AndroidView(
        factory = { context: Context ->
            val existingWebView = webView.value
            val webViewImpl: OGKitWebView = existingWebView ?: when (viewModel.webViewType) {
                OGKitWebViewType.Normal -> OGKitWebView(context, null, 0)
                is OGKitWebViewType.NestedScroll -> NestedScrollWebView(context).apply {
                    // lets the top app bar settle once nested scrolling has stopped
                    setOnNestedScrollStoppedListener {
                        // onPostFling is a suspend call, so it runs in the supplied scope; zero
                        // velocities hand the app bar no fling momentum.
                        coroutineScope.launch {
                            scrollBehavior?.nestedScrollConnection?.onPostFling(Velocity.Zero, Velocity.Zero)
                        }
                    }
                }
            }
            (webViewImpl.parent as? ViewGroup)?.removeView(webViewImpl)
            webViewImpl.layoutParams = ViewGroup.LayoutParams(width, height)
            webViewImpl.viewmodel = viewModel
            val settings = webViewImpl.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = viewModel.userAgentString()
            webViewImpl.isFocusable = true
            webViewImpl.isFocusableInTouchMode = true
            webViewImpl.webViewClient = OGKitWebView.WebClient(webViewImpl)
            webViewImpl.webChromeClient = OGKitWebView.ChromeClient(webViewImpl)
            for (jsi in viewModel.javaScriptInterfaces) {
                // The interface gets its web view before it is registered, and registering under a
                // name already in use replaces the earlier object.
                jsi.setWebView(webViewImpl)
                webViewImpl.addJavascriptInterface(jsi, jsi.name)
            }
            OGKitWebView.collectEvents(lifecycleOwner, viewModel.openEvents) { webViewImpl.open(it) }
            OGKitWebView.collectEvents(lifecycleOwner, viewModel.refreshEvents) { webViewImpl.reloadPage() }
            OGKitWebView.collectEvents(lifecycleOwner, viewModel.executeJavascriptEvents) {
                // The null callback discards whatever the script returns.
                webViewImpl.evaluateJavascript(it, null)
            }
            OGKitWebView.collectEvents(lifecycleOwner, viewModel.requestPrintDocumentAdapterEvents) {
                webViewImpl.onPrintDocumentAdapterRequested(it)
            }
            ViewCompat.setOnApplyWindowInsetsListener(webViewImpl) { _, insets -> webViewImpl.onApplyInsets(insets) }
            webViewImpl.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
                webViewImpl.onDownloadStart(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
            }
            if (existingWebView == null) {
                // The configuration is stored on the view before either branch, so restore and
                // open both see the same url and referer.
                val configuration = OGKitWebView.OpenConfiguration(url, referer)
                val bundle = savedBundle.value
                webViewImpl.openConfiguration = configuration
                // An empty bundle counts as no saved state and falls through to a fresh open.
                if (bundle != null && !bundle.isEmpty) {
                    webViewImpl.restoreState(bundle)
                    // The restored page is reloaded only when the web view flagged a pending
                    // reload.
                    if (webViewImpl.reloadIsPending) {
                        webViewImpl.reload()
                    }
                } else {
                    viewModel.open(configuration)
                }
                // The flag is cleared after both branches so it does not carry into later use of
                // this instance.
                webViewImpl.reloadIsPending = false
                // The listener fires only for a newly created web view, never for a reused one.
                webViewListener(webViewImpl)
            }
            webView.value = webViewImpl
            when (viewModel.webViewType) {
                // Only this type gets pull-to-refresh, which goes through viewModel.refresh rather
                // than reloading the view directly.
                OGKitWebViewType.Normal -> {
                    val layout = ReluctantSwipeToRefreshLayout(context, null)
                    // The layout uses the system's scaled touch slop for this context.
                    layout.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    layout.layoutParams = ViewGroup.LayoutParams(width, height)
                    layout.addView(webViewImpl)
                    layout.setOnRefreshListener { viewModel.refresh() }
                    swipeToRefreshLayout.value = layout
                    layout
                }
                is OGKitWebViewType.NestedScroll -> webViewImpl
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
