/*
 * Connects JavaScript in an OGKitWebView to the page's view model: scripts call _get to read a
 * named property and update to push a key and value. setWebView stores the view and, where the
 * feature is supported, injects at document start a script that wraps _get in a promise-based
 * OGWebBridge.get on origins derived from the configured web host. A _get call moves to the view's
 * thread, reads the page URL, then in a coroutine asks the view model, if it is an
 * OGWebBridgeHandler, and returns the answer through onGetResult with the caller's id. setWebView
 * must run before _get or update, because _webView is lateinit.
 */
package com.ralnenix.blossom.web

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.web
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import timber.log.Timber

class OGWebBridge(
    private val coroutineScope: CoroutineScope,
    private val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration>,
) : JavaScriptInterface {
    private lateinit var _webView: OGKitWebView
    /**
     * Used as the object name in every evaluated call, so it has to match the OGWebBridge global
     * that the injected script extends.
     */
    override val name = "OGWebBridge"

    /**
     * JavaScript interface methods run off the view's thread, so the work is posted to the view
     * before it reads the URL or the view model.
     */
    @JavascriptInterface
    fun _get(methodName: String?, params: String?, callbackId: String) {
        if (methodName == null) return
        val webView = _webView
        webView.post {
            // The URL is read on the view's thread, before the coroutine starts, so that later
            // work does not touch the view from another thread.
            val url = webView.getSafeUrl()
            coroutineScope.launch {
                resolveGet(webView, url, methodName, params, this@OGWebBridge, callbackId)
            }
        }
    }

    // Hands a result or an error back to the promise created by OGWebBridge.get.
    private fun onGetResult(callbackId: String, result: String?, error: String?) {
        // Each argument becomes a JSON string literal, and a null one prints as null. For example,
        // result "5" with error null evaluates onGetResult("id","5",null), and the promise
        // resolves.
        _webView.evaluateJavascript("$name.onGetResult(${callbackId.escape()},${result.escape()},${error.escape()});") {}
    }

    @JavascriptInterface
    fun update(key: String?, value: String?) {
        if (key == null) return
        val webView = _webView
        webView.post {
            // The view model of the page handles the event, then the page's listeners get it.
            (webView.viewmodel as? OGWebBridgeHandler)?.onNewBridgeEvent(webView.getSafeUrl(), key, value)
            webView.evaluateJavascript("$name.onUpdate(${key.escape()},${value.escape()});") {}
        }
    }

    override fun setWebView(view: OGKitWebView) {
        _webView = view
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            val host = Uri.parse(baseUrlFeatureConfiguration.web).host
            // With no host there are no origin rules.
            val suffixes = if (host == null) {
                emptySet()
            } else {
                val hostSplit = host.split('.')
                if (hostSplit.size >= 3) {
                    setOf(
                        // Main domain
                        "https://${hostSplit.takeLast(2).joinToString(".")}", // Exact match
                        "https://*.${hostSplit.takeLast(2).joinToString(".")}", // Wildcard match
                    )
                } else {
                    setOf(
                        "https://$host", // Exact match
                        "https://*.$host", // Wildcard match
                    )
                }
            }
            WebViewCompat.addDocumentStartJavaScript(
                view,
                staticJavaScript,
                suffixes,
            )
        } else {
            Timber.w("Unsupported feature:document start script")
        }
    }

    /**
     * The script's guard defines get once per page. Each callbackId joins the name, the time and a
     * counter, so concurrent gets do not collide. The responder is stored after _get returns,
     * which works because the native side answers asynchronously.
     */
    companion object {
        // Adds a promise-based OGWebBridge.get on top of the native _get callback.
        private val staticJavaScript = """
            if (typeof OGWebBridge !== "undefined" && typeof OGWebBridge.get !== "function") {
                OGWebBridge._getResponseHolder = {};
                OGWebBridge._getCount = 0;
            
                OGWebBridge.onGetResult = function (callbackId, result, error) {
                    const response = OGWebBridge._getResponseHolder[callbackId];
                    delete OGWebBridge._getResponseHolder[callbackId];
                    response(result, error);
                };
            
                OGWebBridge.get = async function (name, params) {
                    return await new Promise((resolve, reject) => {
                        const callbackId = `${'$'}{name}_${'$'}{Date.now()}_${'$'}{OGWebBridge._getCount++}`;
                        OGWebBridge._get(name, params, callbackId);
                        OGWebBridge._getResponseHolder[callbackId] = (response, error) => {
                            if (!error) {
                                resolve(response);
                            } else {
                                reject(error);
                            }
                        };
                    });
                };
            }
        """.trimIndent()

        // Pages served from the local asset host report the configured URL instead.
        private fun OGKitWebView.getSafeUrl(): String = (if (url.orEmpty().contains("appassets.androidplatform.net")) this.openConfiguration.url else this.url).orEmpty()

        /**
         * Wraps the value as a quoted JSON string, keeping null as null.
         */
        private fun String?.escape(): String? = this?.let { JSONObject.quote(it) }

        private suspend fun resolveGet(
            webView: OGKitWebView,
            url: String,
            methodName: String,
            params: String?,
            bridge: OGWebBridge,
            callbackId: String,
        ) {
            // Properties are answered by the view model of the page.
            val handler = webView.viewmodel as? OGWebBridgeHandler
            // If the view model is not a handler, the promise is rejected with "Unknown method".
            if (handler == null) {
                Timber.w("Unknown JavaScript method: $methodName")
                bridge.onGetResult(callbackId, null, "Unknown method")
                return
            }
            // A success value's text resolves the promise, and an error value's text rejects it.
            when (val result = handler.onRetrieveBridgeProperty(methodName, url)) {
                is Either.Success -> bridge.onGetResult(callbackId, result.value.toString(), null)
                is Either.Error -> bridge.onGetResult(callbackId, null, result.value.toString())
            }
        }
    }
}
