package com.ralnenix.blossom.web.dialog

import android.webkit.WebResourceRequest

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.web.webview.OGKitWebView

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default shouldOverrideUrlLoading returns false, so the WebView loads every URL unless an
 * implementation overrides it.
 */
interface WebDialogViewModel {

    /** Emits when the dialog should be closed */
    val closeDialogEffect: SharedFlow<Unit>

    /** The title shown for the dialog */
    val title: StateFlow<LabelSource?>

    /** See WebViewClient.shouldOverrideUrlLoading(WebView, WebResourceRequest) */
    fun shouldOverrideUrlLoading(view: OGKitWebView, request: WebResourceRequest) = false
}
