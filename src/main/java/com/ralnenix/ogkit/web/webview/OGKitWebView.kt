/*
 * A WebView subclass that passes its page lifecycle, navigation, error, auth, download, print and
 * fullscreen events to a view model it holds. WebClient serves app-private files under /files/ and
 * flushes cookies after each page finish. On main-page errors it loads about:blank and sets
 * finishedWithError, so the next onPageFinished reports the failure and then clears the flag. open
 * stores an OpenConfiguration that reloadPage reuses when nothing, or only the blank page, is
 * shown. viewmodel must be set before any client callback fires, and several callbacks cast it to
 * OGKitWebViewViewModel.
 */
package com.ralnenix.ogkit.web.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Parcel
import android.os.Parcelable
import android.print.PrintDocumentAdapter
import android.util.AttributeSet
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.isEquivalentTo
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

import timber.log.Timber

open class OGKitWebView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): WebView(context, attrs, defStyleAttr) {
    class WebClient(
        private val webView: OGKitWebView
    ) : WebViewClientCompat(), KoinComponent {
        /**
         * Every WebViewClientCallback registered in Koin, keeping only the first instance of each
         * concrete class, so a second binding of the same class is dropped.
         */
        private val callbacks: List<WebViewClientCallback> = getKoin().getAll<WebViewClientCallback>().distinctBy { it::class }

        /**
         * Requests on the asset loader's domain whose path starts with /files/ are answered from
         * the app's filesDir.
         */
        private val localFileCacheHandler = WebViewAssetLoader.Builder()
            .addPathHandler(
                "/files/",
                WebViewAssetLoader.InternalStoragePathHandler(webView.context, webView.context.filesDir)
            )
            .build()

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            // A null result for any other URL lets the WebView load it normally.
            return localFileCacheHandler.shouldInterceptRequest(request.url)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.i("onPageStarted $url")

            // about:blank is what showFallbackIfAvailable loads after an error. Setting the flag
            // here makes the matching onPageFinished report finishedWithError = true, and the view
            // model's onPageStarted is not told about the blank page.
            if (url == "about:blank") {
                webView.finishedWithError = true
                return
            }

            webView.viewmodel.onPageStarted(view as OGKitWebView, url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            Timber.i("onPageFinished $url")

            // Each callback is treated as a FlushCookieOnPageFinished, and its flush is launched
            // in that callback's own scope, so this method returns without waiting for it.
            callbacks.forEach {
                it as FlushCookieOnPageFinished
                it.coroutineScope.launch {
                    it.flushCookieOnPageFinished()
                }
            }

            // The error flag is handed to the view model and then reset, so one error marks only
            // the page finish that follows it.
            webView.loaded = true
            webView.viewmodel.onPageFinished(view as OGKitWebView, url, webView.finishedWithError)
            webView.finishedWithError = false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Timber.i("shouldOverrideUrlLoading ${request.url}")

            // Returning true stops the WebView from loading the URL itself; false lets it
            // continue.
            return webView.viewmodel.shouldOverrideUrlLoading(view as OGKitWebView, request)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            // When the view model has credentials, the pair's first and second values answer every
            // challenge, whatever the host or realm; otherwise the default handling applies.
            val auth = (webView.viewmodel as OGKitWebViewViewModel).auth
            if (auth != null) {
                handler.proceed(auth.first, auth.second)
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceErrorCompat
        ) {
            // The older four-argument onReceivedError is also called only when both error
            // accessors are supported and the request is for the main frame.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)
                && WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)
            ) {
                if (request.isForMainFrame) {
                    onReceivedError(
                        view,
                        error.errorCode,
                        error.description.toString(),
                        request.url.toString()
                    )
                }
            }

            Timber.i("onReceivedError ${request.url}")
            // The view model decides whether this error counts; only when it returns true are the
            // fallback and the error flag applied.
            if ((webView.viewmodel as OGKitWebViewViewModel).onReceivedError(request, error)) {
                showFallbackIfAvailable(view, request.url.toString())
                webView.finishedWithError = true
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Timber.i("onReceivedSslError ${error.url}")

            // SSL errors for URLs not equivalent to the current page return here, before the view
            // model sees them.
            if (!Uri.parse(error.url).isEquivalentTo(view.url?.let { Uri.parse(it) })) {
                return
            }

            (webView.viewmodel as OGKitWebViewViewModel).onReceivedSslError(error, handler)

            showFallbackIfAvailable(view, error.url)
            webView.finishedWithError = true
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            Timber.i("onReceivedHttpError ${errorResponse.statusCode} ${request.url}")

            // As with onReceivedError, the fallback and the error flag depend on the view model
            // returning true.
            if ((webView.viewmodel as OGKitWebViewViewModel).onReceivedHttpError(request, errorResponse)) {
                showFallbackIfAvailable(view, request.url.toString())
                webView.finishedWithError = true
            }
        }

        /**
         * The current error flag travels with the history update, so it still reflects an error
         * that has not yet been cleared by onPageFinished.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            (webView.viewmodel as OGKitWebViewViewModel).updateVisitedHistory(view, url, isReload, webView.finishedWithError)
        }

        /**
         * The blank page is loaded only when the failing URL is equivalent to the configured start
         * URL or to the page now shown. Errors for other resources leave the page as it is.
         * openConfiguration must have been set by open, or reading it throws
         * UninitializedPropertyAccessException.
         */
        private fun showFallbackIfAvailable(view: WebView, requestUrl: String) {
            val uri = Uri.parse(requestUrl)
            if (!uri.isEquivalentTo(Uri.parse(webView.openConfiguration.url)) &&
                !uri.isEquivalentTo(view.url?.let { Uri.parse(it) })
            ) {
                return
            }
            (webView.viewmodel as OGKitWebViewViewModel).fallbackUrl
            // This load starts about:blank, whose onPageStarted sets finishedWithError again.
            view.loadUrl("about:blank")
        }
    }

    // Start URL and optional referrer, parcelable so it can be saved with the view state. The
    // Parcel constructor reads url then referrer, matching the write order; a null url in the
    // parcel makes the !! throw.
    class OpenConfiguration(
        val url: String,
        val referrer: String?
    ): android.os.Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(referrer)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Value equality on url and referrer; hashCode combines them as 31 * hash(url) +
         * hash(referrer), counting a null referrer as 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenConfiguration) return false

            if (url != other.url) return false
            if (referrer != other.referrer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (referrer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenConfiguration(url=$url, referrer=$referrer)"
        }

        companion object CREATOR : Parcelable.Creator<OpenConfiguration> {
            override fun createFromParcel(parcel: Parcel): OpenConfiguration {
                return OpenConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<OpenConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Set on every page finish and not reset in this class.
    var loaded = false
    var finishedWithError = false
    var isCustomViewClosing = false
    // Must be assigned before the clients receive callbacks.
    lateinit var viewmodel: WebViewModel
    // Set by reloadPage when no URL has been loaded yet; it is not cleared in this class.
    var reloadIsPending = false
    lateinit var openConfiguration: OpenConfiguration

    // A non-null referrer is sent as the Referer header; a null one leaves the header map empty.
    private fun loadOpenConfiguration(openConfiguration: OpenConfiguration) {
        val headers = mutableMapOf<String, String>()
        val referrer = openConfiguration.referrer
        if (referrer != null) {
            headers["Referer"] = referrer
        }
        loadUrl(openConfiguration.url, headers)
    }

    // When open has run and nothing or only the blank page is shown, the configured URL is loaded
    // again, because reload would only reload the blank page. Otherwise, with no URL, only a
    // pending flag is set, and a shown page is reloaded.
    internal fun reloadPage() {
        val uri = url?.let { Uri.parse(it) }
        if (this::openConfiguration.isInitialized) {
            (viewmodel as OGKitWebViewViewModel).fallbackUrl
            // Nothing or only the blank fallback page is shown, so the configured page is opened again
            if (uri.isEquivalentTo(null) || uri.isEquivalentTo(internalFallbackUri)) {
                loadUrl(openConfiguration.url)
                return
            }
        }
        if (uri == null) {
            reloadIsPending = true
        } else {
            reload()
        }
    }

    private fun runJavascript(script: String) {
        evaluateJavascript(script, null)
    }

    // The adapter for the current page goes to the view model under documentName.
    private fun createPrintDocument(documentName: String) {
        viewmodel.onPrintDocumentAdapterAvailable(documentName, createPrintDocumentAdapter(documentName))
    }

    /**
     * Keeps the configuration for later reloads and loads its URL.
     */
    fun open(openConfiguration: OpenConfiguration) {
        this.openConfiguration = openConfiguration
        loadOpenConfiguration(openConfiguration)
    }

    fun onPrintDocumentAdapterRequested(documentName: String) {
        createPrintDocument(documentName)
    }

    /**
     * The insets are passed on unchanged.
     */
    fun onApplyInsets(insets: WindowInsetsCompat): WindowInsetsCompat = insets

    /**
     * Hands every download to the view model; the other values of the download are not used.
     */
    fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String,
        contentLength: Long,
    ) {
        viewmodel.onDownloadFound(url, mimeType)
    }

    /**
     * Shows a page's fullscreen content, e.g. a video, through the view model.
     */
    class ChromeClient(
        private val webView: OGKitWebView
    ) : WebChromeClient() {
        override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
            (webView.viewmodel as OGKitWebViewViewModel).showFullScreenCustomView(view, callback)
        }

        override fun onHideCustomView() {
            (webView.viewmodel as OGKitWebViewViewModel).hideFullScreenCustomView()
        }
    }

    // Contract the view and its clients call into. Only the page, navigation, download and print
    // methods are used through this type, and javaScriptInterfaces is not read in this class.
    interface WebViewModel {
        val javaScriptInterfaces: List<JavaScriptInterface>
        fun onPageStarted(view: OGKitWebView, url: String?)

        fun onPageFinished(view: OGKitWebView, url: String?, finishedWithError: Boolean)
        fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest): Boolean
        fun onDownloadFound(url: String, mimetype: String)
        fun onPrintDocumentAdapterAvailable(id: String, adapter: PrintDocumentAdapter?)
    }

    companion object {
        /**
         * Collection stops when the owner drops below STARTED and ends with the owner's
         * lifecycleScope; null values and already handled events are ignored.
         */
        @JvmStatic
        fun <T : Any?> collectEvents(
            owner: LifecycleOwner,
            viewmodelEvents: StateFlow<Event<T>?>,
            onEvent: (T) -> Unit
        ) {
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // StateFlow hands its current value to every new collector, and
                    // repeatOnLifecycle restarts collection on each STARTED; an event already
                    // handled is skipped. collectLatest cancels a running onEvent when a newer
                    // value arrives.
                    viewmodelEvents.collectLatest { event ->
                        event?.getContentOrNullIfEventHasBeenHandled()?.let(onEvent)
                    }
                }
            }
        }

        /**
         * about:blank serves as both the fallback page and the marker that reloadPage compares
         * against.
         */
        internal val internalFallbackUri = Uri.parse("about:blank")
    }
}
