/*
 * Decides, for each URL the checkout web view is about to load, whether to let it load in place or
 * hand it to the checkout navigator as a navigation event, and turns found downloads into a close
 * event. Success URL patterns come from the feature config flow, and the navigator's page
 * classification decides which other URLs stay in the web view. Navigation events are emitted from
 * viewModelScope coroutines, so collectors see them after shouldOverrideUrlLoading has returned. A
 * separate pop event tells the fragment to leave before an intercepted redirect opens elsewhere.
 */
package com.ralnenix.ogkit.checkout.web

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutNavigationClose
import com.ralnenix.ogkit.checkout.CheckoutNavigationWebView
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.navigation.isEquivalentTo
import com.ralnenix.ogkit.navigation.withoutScheme
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for the checkout web fragment.
 *
 * @param args The view model args
 * @param configStateFlow The flow of [CheckoutFeatureConfig] which determines how to handle navigation
 * @param checkoutNavigator Navigator for the checkout feature
 * @param dependencies The injected view model dependencies
 */
class CheckoutWebFragmentViewModel(
    args: WebFragmentViewModel.ViewModelArgs,
    configStateFlow: Flow<CheckoutFeatureConfig>,
    dependencies: WebViewModelDependencies,
    private val checkoutNavigator: CheckoutNavigator,
) : OGKitWebViewViewModel(args.url, args.referer, dependencies) {

    /**
     * Started eagerly so value is readable at once; until a config arrives, success checks use the
     * default CheckoutFeatureConfig's successUrls.
     */
    private val configStateFlow: StateFlow<CheckoutFeatureConfig> = configStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CheckoutFeatureConfig()
    )

    // The initial event is marked as handled so it does not trigger a pop on first collection.
    val _popBackStack = MutableStateFlow(Event(Unit).apply { getContentOrNullIfEventHasBeenHandled() })

    /**
     * With an empty successUrls list, no URI counts as a success.
     */
    private fun Uri.isSuccessUri() = configStateFlow.value.successUrls.any {
        it.matchesUrl(this)
    }

    private fun navigate(url: Uri, referrer: Uri?) {
        viewModelScope.launch {
            // getNavigation runs inside the coroutine, so the navigation is classified when the
            // event is emitted.
            checkoutNavigator._navigationEvents.emit(Event(checkoutNavigator.getNavigation(url, referrer)))
        }
    }

    override fun onDownloadFound(url: String, mimetype: String) {
        viewModelScope.launch {
            val downloadUri: Uri = Uri.parse(url)

            // The third argument compares the navigator's base web URL with the download URI, both
            // without scheme, and the map marks the close as a download with its MIME type.
            checkoutNavigator._navigationEvents.emit(
                Event(
                    CheckoutNavigationClose(
                        downloadUri,
                        null,
                        Uri.parse(checkoutNavigator.baseUrl.value.web).withoutScheme()
                            .isEquivalentTo(downloadUri.withoutScheme()),
                        mapOf(
                            "download" to true,
                            "mimetype" to mimetype,
                        )
                    )
                )
            )
        }
    }

    override fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest): Boolean {
        var returnValue: Boolean
        when {
            (request.isRedirect && request.hasGesture().not() && view.loaded == false) || request.url?.toString() == view.url -> {
                val success = request.url.isSuccessUri()
                // When both the target and the current page are success pages, the web view loads
                // the target itself by returning false.
                if (success && Uri.parse(view.url ?: "").isSuccessUri()) {
                    /* do nothing */
                    returnValue = false
                } else if (success) {
                    navigate(request.url, view.url?.let(Uri::parse))
                    returnValue = true
                } else {
                    val pageType = checkoutNavigator.getNavigation(request.url, null)
                    // Non-success web-view pages follow the base class decision; every other page
                    // type pops this fragment and is navigated to instead.
                    if (pageType is CheckoutNavigationWebView && !pageType.isSuccessUrl) {
                        returnValue = super.shouldOverrideUrlLoading(view, request)
                    } else {
                        Timber.i("Intercepted redirected Url %s to handle it explicitly", request.url)
                        // A new Event instance replaces the handled one, so collectors see an
                        // unhandled pop.
                        _popBackStack.value = Event(Unit)
                        navigate(request.url, view.url?.let(Uri::parse))
                        returnValue = true
                    }
                }
            }

            else -> {
                Timber.i("Intercepted Url %s to open in new fragment", request.url)
                navigate(request.url, view.url?.let(Uri::parse))
                // Returning true stops the web view from loading the URL itself.
                returnValue = true
            }
        }
        return returnValue
    }
}
