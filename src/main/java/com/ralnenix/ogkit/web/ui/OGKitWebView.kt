package com.ralnenix.ogkit.web.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralnenix.ogkit.navigation.removeQueryParams
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.loading.swipetorefresh.ReluctantSwipeToRefreshLayout
import com.ralnenix.ogkit.web.webview.OGKitWebViewContent
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.webViewSavedBundleEffect
import timber.log.Timber

/**
 * Shows the web view of [viewModel]. An existing [webView] is shown again instead of a new one;
 * [webViewListener] gets each newly created web view. The page state is saved when this leaves
 * the composition and restored when a new web view is created.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OGKitWebView(
    webView: com.ralnenix.ogkit.web.webview.OGKitWebView? = null,
    viewModel: OGKitWebViewViewModel,
    modifier: Modifier = Modifier,
    webViewListener: (com.ralnenix.ogkit.web.webview.OGKitWebView) -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedBundle = rememberSaveable { mutableStateOf<Bundle?>(null) }
    val webViewState = remember { mutableStateOf(webView) }
    val swipeToRefreshLayout = remember { mutableStateOf<ReluctantSwipeToRefreshLayout?>(null) }
    val maxSavedStateSize by viewModel.maxWebViewSavedStateSize.collectAsState()

    LaunchedEffect(viewModel) {
        webViewSavedBundleEffect(viewModel, savedBundle)
    }
    DisposableEffect(viewModel) {
        onDispose {
            savedBundle.value = webViewState.value?.let {
                saveWebViewState(it, maxSavedStateSize, viewModel.dependencies.trackingDealer)
            }
        }
    }

    BoxWithConstraints(modifier) {
        OGKitWebViewContent(
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            scrollBehavior = scrollBehavior,
            lifecycleOwner = lifecycleOwner,
            url = viewModel.url,
            referer = viewModel.referer,
            savedBundle = savedBundle,
            webViewListener = webViewListener,
            webView = webViewState,
            swipeToRefreshLayout = swipeToRefreshLayout,
        )
    }
}

/**
 * The saved state of a loaded [webView], or null. Above [maxSize] bytes the history is cleared
 * and the state saved once more, and the outcome is tracked; if it is still too large, nothing is kept.
 * A null [maxSize] keeps the state whatever its size.
 */
private fun saveWebViewState(
    webView: com.ralnenix.ogkit.web.webview.OGKitWebView,
    maxSize: Int?,
    trackingDealer: TrackingDealer,
): Bundle? {
    if (!webView.loaded) return null
    val bundle = Bundle()
    webView.saveState(bundle)
    if (maxSize == null) return bundle
    val dataSize = bundle.dataSize()
    Timber.i("WebView saveState size: $dataSize of $maxSize")
    if (dataSize <= maxSize) return bundle

    val uri = webView.url?.let { Uri.parse(it) }
    Timber.w("Clearing webView history of $uri")
    val params = mutableMapOf<String, Any>(
        "url" to (uri?.removeQueryParams()?.toString() ?: ""),
        "savedStateSize" to dataSize.toString(),
    )
    webView.clearHistory()
    val retried = Bundle()
    webView.saveState(retried)
    val retriedSize = retried.dataSize()
    Timber.i("New webView saveState size: $retriedSize of $maxSize")
    return if (retriedSize <= maxSize) {
        params["clearHistoryWorked"] = "true"
        trackingDealer.trackEvent(GenericTrackingEvent("webview_saved_state_size_too_big", params))
        retried
    } else {
        Timber.w("WebView size still too big: $retriedSize bytes - not saving state")
        params["clearHistoryWorked"] = "false"
        trackingDealer.trackEvent(GenericTrackingEvent("webview_saved_state_size_too_big", params))
        null
    }
}

/** Size of this bundle in bytes when written to a parcel. */
private fun Bundle.dataSize(): Int {
    val parcel = Parcel.obtain()
    return try {
        parcel.writeBundle(this)
        parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}
