/*
 * Hosts a web view inside a dialog and connects its JavaScript bridge to app-side handlers. Bridge
 * events are parsed and then dispatched, and property requests are answered by the contributor
 * whose name matches the key regardless of case. Decisions about loading URLs go to the supplied
 * dialog view model, and downloads are ignored.
 */
package com.ralnenix.blossom.web.dialog

import android.webkit.WebResourceRequest

import androidx.lifecycle.viewModelScope

import com.ralnenix.blossom.web.OGWebBridgeHandler
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import kotlinx.coroutines.launch

import timber.log.Timber

class WebDialogWebViewModel(
    viewModelArgs: WebFragmentViewModel.ViewModelArgs,
    dependencies: WebViewModelDependencies,
    override val javaScriptInterfaces: List<JavaScriptInterface>,
    private val webBridgeEventParser: WebBridgeEventParser,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcherImpl,
    webBridgePropertyContributors: List<WebBridgePropertyContributor>,
    private val dialogViewModel: WebDialogViewModel,
) : OGKitWebViewViewModel(viewModelArgs.url, viewModelArgs.referer, dependencies), OGWebBridgeHandler {

    // Every contributor is registered under its lowercased property name
    private val propertyContributors = webBridgePropertyContributors.associateBy { it.propertyName.lowercase() }

    /**
     * Download links found inside the dialog are dropped without any action.
     */
    override fun onDownloadFound(url: String, mimetype: String) {}

    override fun onNewBridgeEvent(url: String, key: String, jsonData: String?) {
        Timber.i("web dialog onBridgeEvent %s => %s", key, jsonData)
        // Parsing and dispatch run in viewModelScope, so this callback returns before the event is
        // handled, and pending work is cancelled once the view model is cleared.
        viewModelScope.launch {
            val event = webBridgeEventParser.parse(url, key, jsonData)
            webBridgeEventDispatcher.dispatch(event, url)
        }
    }

    override suspend fun onRetrieveBridgeProperty(key: String, url: String?): Either<OGKitError, Any> {
        // Lowercasing the key makes lookup case-insensitive, so "UserId" and "userid" reach the
        // same contributor; if two contributors share a lowercased name, associateBy keeps the
        // last one.
        val propertyKey = key.lowercase()
        val contributor = propertyContributors[propertyKey]
        Timber.i("web dialog onRetrieveBridgeProperty %s", key)
        // An unknown key produces an Error wrapping IllegalArgumentException instead of throwing,
        // so the caller always receives an Either.
        return contributor?.onRetrieveWebBridgeProperty() ?: Either.Error(OGKitError.UnexpectedException(IllegalArgumentException("No Resolver found for property:: $key")))
    }

    /**
     * The interface default returns false, which lets the web view load every URL itself unless
     * the dialog view model overrides it.
     */
    override fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest): Boolean {
        return dialogViewModel.shouldOverrideUrlLoading(view, request)
    }
}
