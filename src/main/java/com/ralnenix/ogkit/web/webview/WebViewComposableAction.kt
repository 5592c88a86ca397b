/*
 * A callable action that does one of two jobs, chosen by which public constructor built it. The
 * store finder form writes a text state and sends the store finder view model an event that
 * depends on the pager's current page. The web view form saves the web view's state into the
 * saved-bundle state, keeping it under an optional size limit and reporting an oversize to
 * tracking. Constructor arguments are kept by position in first, second and third and cast back in
 * invoke.
 */
package com.ralnenix.ogkit.web.webview

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.sqlite.getDataSize
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderFragment
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import okio.removeQueryParams
import timber.log.Timber

/**
 * kind is 1 for the store finder form and 0 for the web view form; the meaning of first, second
 * and third depends on it.
 */
public class WebViewComposableAction private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {

    public constructor(
        textState: MutableState<String?>,
        text: String,
        pagerState: PagerState,
        fragment: StoreFinderFragment,
    ) : this(1, textState, text, pagerState, fragment)

    /**
     * Maps trackingDealer to first, maxSizeState to second and savedBundleState to third; a null
     * max size means the state is saved without measuring.
     */
    public constructor(
        trackingDealer: TrackingDealer,
        webViewState: MutableState<OGKitWebView?>,
        maxSizeState: MutableState<Int?>,
        savedBundleState: MutableState<Bundle?>,
    ) : this(0, webViewState, trackingDealer, maxSizeState, savedBundleState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        var bundle: Bundle? = null
        // Any kind other than 0 takes the store finder path and returns without touching a bundle
        // state.
        if (kind != 0) {
            (state as MutableState<String?>).value = first as String
            val currentPage = (second as PagerState).currentPage
            val ordinal = StoreFinderFragment.StoreFinderPages.MAP.ordinal
            val storeFinderFragment = third as StoreFinderFragment
            // If the map page is showing, the user is focused on the map; any other page sorts
            // shops by the user's location.
            if (currentPage == ordinal) {
                storeFinderFragment.storeFinderViewModel.onEvent(StoreFinderContract.Event.FocusUserOnMap)
            } else {
                storeFinderFragment.storeFinderViewModel.onEvent(StoreFinderContract.Event.SortShopsByUserLocation)
            }
            return
        }
        val oGKitWebView = (state as MutableState<OGKitWebView?>).value
        // With no web view, or one not yet loaded, bundle stays null, so the saved state is
        // overwritten with null at the end.
        if (oGKitWebView != null) {
            val num = (second as MutableState<Int?>).value
            val trackingDealer = first as TrackingDealer
            if (oGKitWebView.loaded) {
                if (num == null) {
                    bundle = Bundle()
                    oGKitWebView.saveState(bundle)
                } else {
                    val bundle2 = Bundle()
                    oGKitWebView.saveState(bundle2)
                    val dataSize = getDataSize(bundle2)
                    Timber.i("WebView saveState size: $dataSize of $num")
                    // With a limit of 500000 and a saved size of 300000, the first bundle is kept
                    // as is.
                    if (dataSize <= num) {
                        bundle = bundle2
                    } else {
                        val url = oGKitWebView.url
                        val uri: Uri? = if (url != null) Uri.parse(url) else null
                        Timber.w("Clearing webView history of $uri")
                        // Tracking gets the page URL with its query removed, or an empty string
                        // when there is no URL, plus the first measured size.
                        val mutableMapOf = mutableMapOf(
                            "url" to (uri?.let { removeQueryParams(it).toString() } ?: ""),
                            "savedStateSize" to dataSize.toString(),
                        )
                        // Clearing history and saving again is the one retry to shrink the bundle
                        // to fit the limit before giving up.
                        oGKitWebView.clearHistory()
                        val bundle3 = Bundle()
                        oGKitWebView.saveState(bundle3)
                        Timber.i("New webView saveState size: " + getDataSize(bundle3) + " of " + num)
                        // Clearing history gets one retry; the event is tracked whether or not the
                        // smaller bundle fits.
                        if (getDataSize(bundle3) <= num) {
                            mutableMapOf["clearHistoryWorked"] = "true"
                            trackingDealer.trackEvent(GenericTrackingEvent("webview_saved_state_size_too_big", mutableMapOf))
                            bundle = bundle3
                        } else {
                            // bundle stays null here, so the saved state is cleared rather than
                            // keeping the oversize bundle.
                            Timber.w("WebView size still too big: " + getDataSize(bundle3) + " bytes - not saving state")
                            mutableMapOf["clearHistoryWorked"] = "false"
                            trackingDealer.trackEvent(GenericTrackingEvent("webview_saved_state_size_too_big", mutableMapOf))
                        }
                    }
                }
            }
        }
        (third as MutableState<Bundle?>).value = bundle
    }
}
