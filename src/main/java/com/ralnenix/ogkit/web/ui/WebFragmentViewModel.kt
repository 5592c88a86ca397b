/*
 * Backs a web screen by extending OGKitWebViewViewModel and sending link clicks, redirects and
 * downloads through the navigator in dependencies. Each page start turns swipe-to-refresh on or
 * off, and each URL is routed, using patterns from featureConfig. That config must hold a
 * WebFeatureConfiguration, because both paths cast it to that type.
 */
package com.ralnenix.ogkit.web.ui

import android.net.Uri
import android.webkit.WebResourceRequest

import androidx.lifecycle.viewModelScope

import com.ralnenix.ogkit.web.WebFeatureConfiguration
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import com.ralnenix.ogkit.navigation.navigate

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

import kotlinx.serialization.Serializable

import timber.log.Timber

import com.ralnenix.ogkit.base.configuration.anyMatch

open class WebFragmentViewModel(
    viewModelArgs: ViewModelArgs,
    dependencies: WebViewModelDependencies,
) : OGKitWebViewViewModel(
    url = viewModelArgs.url,
    referer = viewModelArgs.referer,
    dependencies = dependencies
) {

    /**
     * Holds an empty list from the start, since sharing is eager; subclasses can override it to
     * publish their own actions.
     */
    open val actions: StateFlow<List<Any>> = flowOf(emptyList<Any>())
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Refreshes the user agent the screen reports, e.g. when the screen is shown again.
     */
    fun setUserAgentString() {
        // Writes to the shared currentUserAgent state, so anything observing it picks up the new
        // value.
        currentUserAgent.value = userAgentString()
    }

    fun navigate(url: Uri, referer: String?, keepSourceInStack: Boolean) {
        // Always passes isSecureFilePath false and no args, which separates plain page navigation
        // from downloads.
        dependencies.navigator.navigate(
            url = url.toString(),
            referer = referer,
            isSecureFilePath = false,
            keepSourceInStack = keepSourceInStack,
            args = null,
        )
    }

    /**
     * Invoked when the user encounters a file to download.
     *
     * @param url the url to download from
     * @param mimetype the type of file to download
     *
     */
    final override fun onDownloadFound(url: String, mimetype: String) {
        // A download goes through the navigator with args download=true and the mimetype, no
        // referer and without keeping the current screen.
        dependencies.navigator.navigate(
            url = url,
            referer = null,
            isSecureFilePath = false,
            keepSourceInStack = false,
            args = mapOf("download" to true, "mimetype" to mimetype),
        )
    }

    override fun onPageStarted(view: OGKitWebView, url: String?) {
        super.onPageStarted(view, url)
        url?.let { publishedUrl ->
            val disableSwipeToRefresh =
                (featureConfig.value as WebFeatureConfiguration).disableSwipeToRefresh.any {
                    // Swipe-to-refresh is disabled if any pattern matches; an empty list matches
                    // nothing, so it stays enabled. A null URL leaves the setting unchanged.
                    it.matchesUrl(
                        Uri.parse(publishedUrl)
                    )
                }
            setSwipeToRefreshEnabled(!disableSwipeToRefresh)
        }
    }

    /**
     * Handles most of the common navigation for WebFragments
     *
     * We handle page content or pops directly, all other open as a new WebFragment
     */
    final override fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val sameAsCurrentUrl = url == view.url
        val isPopBackTarget =
            url.anyMatch((featureConfig.value as WebFeatureConfiguration).popBackStackUrls)

        // The order matters: a pop-back URL wins even when it is also a redirect or the current
        // URL.
        return when {
            isPopBackTarget -> {
                navigate(url = request.url, referer = view.url, keepSourceInStack = false)
                true

            }

            (request.isRedirect && request.hasGesture().not() && view.loaded.not()) || sameAsCurrentUrl -> {
                // Reached for an automatic redirect before the page has loaded, or for the current
                // URL again. Same-tab internal URLs go to default handling; others are navigated
                // while keeping this screen on the stack.
                if (dependencies.navigator.isInternalWebNavigationInSameTab(request.url.toString())) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    Timber.i("Intercepted redirected Url %s to handle it explicitly", request.url)
                    navigate(url = request.url, referer = view.url, keepSourceInStack = true)
                    true
                }
            }
            // open all other requests as a new dedicated fragment
            else -> {
                // Any other request, such as a tap on a new URL, opens as a new screen. Returning
                // true stops this WebView from loading it.
                Timber.i("Intercepted Url %s to open in new fragment", request.url)
                navigate(url = request.url, referer = view.url, keepSourceInStack = false)
                true
            }
        }
    }

    /**
     * Serializable so it can travel as navigation arguments; hideSearch defaults to false and is
     * not read here.
     */
    @Serializable
    data class ViewModelArgs(
        val url: String,
        val referer: String?,
        val hideSearch: Boolean = false
    )

}
