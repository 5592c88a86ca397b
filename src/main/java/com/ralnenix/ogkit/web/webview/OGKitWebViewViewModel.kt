/*
 * Backs a web view screen by turning configuration flows into state flows and turning web view
 * callbacks into loading state, title, URL and history flags, while reporting page views and load
 * errors to tracking. The web view client drives it. onPageStarted records the started URL, and
 * onPageFinished reads that URL to decide whether to clear history. The error callbacks and
 * onPageFinished both write _loadingState, but an error only appears while that state is not yet
 * Loaded. The screen consumes the refresh, open, JavaScript and print requests as Event wrappers,
 * and each Event is read once.
 */
package com.ralnenix.ogkit.web.webview

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.print.PrintDocumentAdapter
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewFeature

import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.navigation.isEquivalentTo
import com.ralnenix.ogkit.navigation.removeQueryParams
import com.ralnenix.ogkit.navigation.toHttpsUri
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.loading.valueOrNull
import com.ralnenix.ogkit.web.WebFeatureConfiguration

import java.io.IOException

import javax.net.ssl.SSLException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Abstract, so each screen subclasses it; subclasses can override webViewType and
 * javaScriptInterfaces.
 */
abstract class OGKitWebViewViewModel(
    val url: String,
    val referer: String?,
    val dependencies: WebViewModelDependencies,
) : ViewModel(), OGKitWebView.WebViewModel {
    /**
     * Started eagerly with a default configuration, so .value can be read synchronously and holds
     * the default until the first emission arrives.
     */
    val baseUrl = dependencies.baseUrlConfigFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, BaseUrlFeatureConfiguration())

    private val basicAuth = dependencies.basicAuthConfigFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        BasicAuthFeatureConfiguration()
    )

    /**
     * Read fresh on every access: null while basic auth is disabled, otherwise the current user
     * and password pair.
     */
    val auth get() = basicAuth.value.let { if (!it.isEnabled) null else Pair(it.user, it.password) }

    val featureConfig = dependencies.webConfigFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        WebFeatureConfiguration()
    )

    val banners = dependencies.bannerProvider.banner
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null means no size limit. It starts only when first collected, and until then it reports
     * null.
     */
    val maxWebViewSavedStateSize = featureConfig
        .map { if (it.restrictWebViewSavedStateSize) it.maxWebViewSavedStateSize else null }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val currentUrl = MutableStateFlow<String?>(null)
    val currentUserAgent = MutableStateFlow<String?>(null)

    /**
     * Starts as Partial(Success), meaning a load is in progress with no error yet.
     */
    private val _loadingState =
        MutableStateFlow<LoadingState<Either<OGKitError, Unit>>>(LoadingState.Partial(Either.Success(Unit)))
    val loadingState get() = _loadingState
    val _title = MutableStateFlow("")
    val title: StateFlow<String> get() = _title

    private val _refreshEvents = MutableStateFlow<Event<Unit>?>(null)
    val refreshEvents get() = _refreshEvents
    private val _openEvents = MutableStateFlow<Event<OGKitWebView.OpenConfiguration>?>(null)
    val openEvents get() = _openEvents

    /**
     * This is a getter, so each URL is matched against the latest configuration rather than the
     * one present at construction.
     */
    private val enableLargeScreenOptimizationUrls
        get() = featureConfig.value.enableLargeScreenOptimization

    /**
     * Maps every non-null current URL to whether any configured matcher accepts it. A URL that no
     * entry matches yields false.
     */
    private val _enableLargeScreenOptimization =
        currentUrl
            .filterNotNull()
            .map { url -> enableLargeScreenOptimizationUrls.any { it.matchesUrl(url.toUri()) } }

    /**
     * Each read of this property calls stateIn again, creating a new StateFlow in viewModelScope
     * that starts at false.
     */
    val enableLargeScreenOptimization: StateFlow<Boolean> get() =
        _enableLargeScreenOptimization.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val executeJavascriptEvents = MutableStateFlow<Event<String>?>(null)
    private var openConfiguration: OGKitWebView.OpenConfiguration? = null

    /**
     * Null until open() has stored a configuration. After that it asks the provider for a fallback
     * for the opened URL.
     */
    val fallbackUrl get() = openConfiguration?.url?.let {
            dependencies.fallbackUrlProvider.getFallbackUrl(it)
        }

    private val _startedUrl = MutableStateFlow<String?>(null)
    val startedUrl = _startedUrl.asStateFlow()
    private val _isSwipeToRefreshEnabled = MutableStateFlow<Boolean>(true)
    val isSwipeToRefreshEnabled: StateFlow<Boolean> = _isSwipeToRefreshEnabled
    open val webViewType: OGKitWebViewType = OGKitWebViewType.Normal

    override val javaScriptInterfaces: List<JavaScriptInterface> = emptyList()

    private val javaScriptFiles: List<String> = emptyList()

    private val _hasWebHistory = MutableStateFlow<Boolean>(false)
    val hasWebHistory get() = _hasWebHistory

    // The initial event is already handled, so no print is requested on start
    private val _requestPrintDocumentAdapterEvents =
        MutableStateFlow<Event<String>>(Event("").apply { getContentOrNullIfEventHasBeenHandled() })
    val requestPrintDocumentAdapterEvents = _requestPrintDocumentAdapterEvents.asStateFlow()

    private val fullScreenView = MutableStateFlow<View?>(null)

    /**
     * Only onPageFinished reads this, to decide whether the inset padding script is injected.
     */
    var addBottomInsets: Boolean = false
        private set

    /**
     * Clears only the controller's fullscreen view. The callback stored by
     * showFullScreenCustomView stays as it was.
     */
    fun hideFullScreenCustomView() {
        dependencies.webFullscreenViewController._fullscreenView.value = null
    }

    /**
     * Called when a page finishes loading. It records the URL and user agent, injects scripts,
     * tracks the page view, settles the loading state and may clear history.
     */
    override fun onPageFinished(view: OGKitWebView, url: String?, hasError: Boolean) {
        currentUrl.value = url
        currentUserAgent.value = view.settings.userAgentString
        // All scripts are joined with newlines and evaluated in one call. The inset script is
        // added only on Android 10 and later when addBottomInsets is set, and it is followed by a
        // call to the function it defines.
        view.context?.also { context ->
            val injectableScripts = buildList {
                addAll(javaScriptFiles.map { context.assets.open(it).reader().readText() })
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && addBottomInsets) {
                    add(context.assets.open("inset-padding.js").reader().readText())
                    add("addWindowInsetPaddingStyles();")
                }
            }.joinToString("\n")

            view.evaluateJavascript(injectableScripts) { }
        }

        // Query parameters are stripped before tracking, so one page reached with different
        // parameters reports the same URL.
        if (!url.isNullOrBlank()) {
            dependencies.trackingDealer.trackEvent(
                GenericTrackingEvent(
                    name = "open_page",
                    params = mapOf("url" to url.toUri().removeQueryParams().toString())
                )
            )
        }
        // A clean finish overwrites any earlier state with Loaded(Success). A finish with an error
        // replaces only a Success value, so an error already recorded by an error callback is
        // kept.
        if (!hasError) {
            _loadingState.value = LoadingState.Loaded(Either.Success(Unit))
        } else if (_loadingState.value.valueOrNull is Either.Success<*>) {
            Timber.i("Page finished with error without being in an error state")
            _loadingState.value =
                LoadingState.Loaded(
                    Either.Error(
                        IOException("Page finished with error without being in an error state").toOGKitError()
                    )
                )
        }

        // The URL that onPageStarted stored. If no page has started it is null, and the fallback
        // check is false.
        val uri = startedUrl.value?.toUri()
        val startedUriIsFallbackUri = if (uri != null) {
            uri.isEquivalentTo(fallbackUrl?.toUri()) || uri.isEquivalentTo(OGKitWebView.internalFallbackUri)
        } else {
            false
        }

        // History is cleared when the load began on the configured or internal fallback URL, or
        // when the oldest of at least two history entries is the internal fallback. Going back
        // then cannot return to the fallback page.
        val firstHistoryItemIsFallbackUri = view.copyBackForwardList().let {
            it.size > 1 && it.getItemAtIndex(0).url.toUri().isEquivalentTo(OGKitWebView.internalFallbackUri)
        }
        if (startedUriIsFallbackUri || firstHistoryItemIsFallbackUri) {
            view.clearHistory()
            _hasWebHistory.value = false
        }
    }

    /**
     * With fake page events for client-side rendering, the title comes from the URL mapping. A URL
     * without a mapping leaves the previous title in place.
     */
    override fun onPageStarted(view: OGKitWebView, url: String?) {
        _startedUrl.value = url
        with(featureConfig.value) {
            if (emitFakePageEventsForCSR && url != null)
                dependencies.urlToTitleMapping.mapUrlToTitle(url)?.let {
                    _title.value = it
                }
        }
    }

    override fun onPrintDocumentAdapterAvailable(
        documentName: String,
        webViewPrintDocumentAdapter: PrintDocumentAdapter?
    ) {
    }

    /**
     * Tracks every resource error. The code and description are empty strings on WebView builds
     * that lack those features. Returns true only for main-frame errors, after trying to show
     * them; subresource errors are tracked only.
     */
    fun onReceivedError(
        request: WebResourceRequest,
        error: WebResourceErrorCompat,
    ): Boolean {
        val url = request.url.removeQueryParams().toString()
        val errorCode = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) error.errorCode.toString() else ""
        val reason = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) error.description.toString() else ""
        val payload = mapOf(
            "url" to url,
            "error_code" to errorCode,
            "reason" to reason,
            "isForMainFrame" to request.isForMainFrame.toString()
        )
        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_error",
                params = payload
            )
        )
        if (request.isForMainFrame) {
            val message = "Url: $url \n\n Reason: $reason \n\n Code: $errorCode"
            showErrorIfPageNotFinished(Either.Error(IOException(message).toOGKitError()))
            return true
        }
        return false
    }

    /**
     * Tracks every HTTP error and returns true only when a main-frame error is passed on to
     * showErrorIfPageNotFinished.
     */
    fun onReceivedHttpError(request: WebResourceRequest, errorResponse: WebResourceResponse): Boolean {
        val url = request.url.removeQueryParams().toString()
        val statusCode = errorResponse.statusCode
        val reasonPhrase  = errorResponse.reasonPhrase
        val payload = mapOf(
            "url" to url,
            "http_status_code" to statusCode.toString(),
            "reason" to reasonPhrase,
            "isForMainFrame" to request.isForMainFrame.toString()
        )
        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_http_error",
                params = payload
            )
        )
        if (request.isForMainFrame) {
            // A 404 on the base url's host is not shown as an error
            if (statusCode != 404 || baseUrl.value.web.toUri().host != url.toUri().host) {
                // For example, a main-frame 500 on any host is shown, and a 404 on another host is
                // shown. A 404 on the base URL's host falls through and returns false.
                val message = "Url: $url \n\n Status Code: $statusCode \n\n Reason: $reasonPhrase"
                showErrorIfPageNotFinished(
                    Either.Error(OGKitError.NetworkException.HttpError(statusCode, reasonPhrase!!, Throwable(message)))
                )
                return true
            }
        }
        return false
    }

    /**
     * Every SSL error is tracked and then offered to showErrorIfPageNotFinished, whether or not
     * the request is for the main frame.
     */
    fun onReceivedSslError(error: SslError, handler: SslErrorHandler) {
        val sslWebViewErrorHandler = dependencies.sslWebViewErrorHandler
        val url = error.url.toUri().removeQueryParams().toString()
        val reason = error.toString()
        val payload = mapOf(
            "url" to url,
            "reason" to reason,
        )
        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_ssl_error",
                params = payload
            )
        )
        val message = "Url: $url \n\n Reason: $reason"
        showErrorIfPageNotFinished(Either.Error(SSLException(message).toOGKitError()))
    }

    /**
     * Reloads when the current URL matches any reloadOnAppearUrls entry. With no URL loaded yet,
     * the empty Uri is matched instead.
     */
    fun onResume() {
        val currentUrlUri = currentUrl.value?.toUri() ?: Uri.EMPTY
        val reloadUrlMatcher = featureConfig.value.reloadOnAppearUrls
        if (reloadUrlMatcher.any() && reloadUrlMatcher
                .any { it.matchesUrl(currentUrlUri) }
        ) {
            reload()
        }
    }

    /**
     * Stores the configuration so fallbackUrl can use it, and takes the title from the mapping
     * when one exists. It then emits the open event from a coroutine in viewModelScope.
     */
    fun open(openConfiguration: OGKitWebView.OpenConfiguration) {
        this.openConfiguration = openConfiguration
        dependencies.urlToTitleMapping.mapUrlToTitle(openConfiguration.url)?.also {
            _title.value = it
        }
        viewModelScope.launch { _openEvents.value = Event(openConfiguration) }
    }

    /**
     * Emits the same refresh event as reload(), but marks the state as Refreshing instead of
     * Partial.
     */
    fun refresh() {
        _loadingState.value = LoadingState.Refreshing(Either.Success(Unit))
        _refreshEvents.value = Event(Unit)
    }

    /**
     * Resets to Partial(Success) so a later error can be shown again, then asks the screen to
     * reload.
     */
    fun reload() {
        _loadingState.value = LoadingState.Partial(Either.Success(Unit))
        _refreshEvents.value = Event(Unit)
    }

    fun requestPrintDocumentAdapter(documentName: String) {
        _requestPrintDocumentAdapterEvents.value = Event(documentName)
    }

    fun setSwipeToRefreshEnabled(isEnabled: Boolean) {
        _isSwipeToRefreshEnabled.value = isEnabled
    }

    /**
     * normalizeScheme lowercases the scheme, so any case of "https" loads normally. Any other
     * scheme is replaced by the toHttpsUri form of the URL and cancelled by returning true.
     */
    override fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest): Boolean {
        if (request.url.normalizeScheme().scheme != "https") {
            val httpsUrl = request.url.toHttpsUri()
            view.loadUrl(httpsUrl.toString())
            return true
        } else {
            return false
        }
    }

    /**
     * The first error, or a clean onPageFinished, moves the state to Loaded. Any error arriving
     * after that only produces a debug log line and is not shown.
     */
    fun showErrorIfPageNotFinished(error: Either.Error<OGKitError>) {
        Timber.d("showErrorIfPageNotFinished: ${error.value}")
        if (_loadingState.value !is LoadingState.Loaded<*>) {
            Timber.d("showErrorIfPageNotFinished: loadingState not finished")
            _loadingState.value = LoadingState.Loaded(error)
            error.value.log()
        } else {
            Timber.d("showErrorIfPageNotFinished: loadingState finished")
        }
    }


    /**
     * The view and its callback go into the shared controller, and hideFullScreenCustomView clears
     * the view again.
     */
    fun showFullScreenCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        with(dependencies.webFullscreenViewController) {
            _fullscreenView.value = view
            this.callback = callback
        }
    }

    /**
     * Sets hasWebHistory from canGoBack on every call, even when skipHistory is set. For
     * client-side navigation to a new URL that is not a reload, it replays onPageStarted and a
     * clean onPageFinished so the title, tracking and loading state update. This requires webView
     * to be an OGKitWebView, or the cast fails.
     */
    fun updateVisitedHistory(webView: WebView?, url: String?, isReload: Boolean, skipHistory: Boolean ){
        _hasWebHistory.value = webView?.canGoBack() == true
        if (skipHistory) return
        featureConfig.value.also { config ->
            if (config.emitFakePageEventsForCSR && currentUrl.value != url && !isReload) {
                onPageStarted(webView as OGKitWebView, url)
                onPageFinished(webView as OGKitWebView, url, false)
            }
        }

    }

    /**
     * Requires the injected provider to be a BlossomUserAgentProvider; any other type makes the
     * cast throw.
     */
    fun userAgentString(): String {
        return (dependencies.userAgentProvider as BlossomUserAgentProvider).getUserAgent()
    }

}
