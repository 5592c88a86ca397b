package com.ralnenix.ogkit.inbox.ui.compose

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.webkit.MessageWebViewClient
import timber.log.Timber

/**
 * The `MessageScreenWebViewClient` class is a custom implementation of the
 * `MessageWebViewClient` class.
 *
 * @property onLoadingFinished A function that will be called when the loading of the page is finished.
 * @property message The `message` parameter is an instance of the `Message` class. It represents the message
 * that is being displayed in the web view.
 * @property onErrorFound A function that will be called when an error is found while loading the message body.
 * @property onLinkFound A function that is called with the url of a request the base client does not handle.
 */
class MessageScreenWebViewClient(
    private val onLoadingFinished: () -> Unit,
    private val message: Message,
    private val onErrorFound: () -> Unit,
    private val onLinkFound: (Uri) -> Unit,
) : MessageWebViewClient() {

    override fun onPageFinished(view: WebView?, s: String?) {
        // The base client runs first, then the caller is told loading finished.
        super.onPageFinished(view, s)
        Timber.i("Page Loading finished")
        onLoadingFinished()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        e: WebResourceError,
    ) {
        super.onReceivedError(view, request, e)
        // Only a failure of the message body URL itself calls onErrorFound; errors for other
        // requests the page makes are ignored.
        request.url?.let { requestUrl ->
            if (Uri.parse(message.messageBodyUrl) == requestUrl) {
                onErrorFound()
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val result = super.shouldOverrideUrlLoading(view, request)
        // Links the base client leaves alone go to onLinkFound, and returning true stops the web
        // view loading them itself. With no request or URL, false is returned and the web view
        // loads normally.
        if (!result) {
            request?.url?.let { url ->
                onLinkFound(url)
                return true
            }
        }
        return result
    }
}
