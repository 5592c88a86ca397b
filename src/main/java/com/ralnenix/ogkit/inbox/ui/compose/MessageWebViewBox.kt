package com.ralnenix.ogkit.inbox.ui.compose

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.webkit.MessageWebView

/**
 * The function [MessageWebViewBox] is a composable function that displays a web view for a given message and
 * handles loading completion, error, and link clicks.
 *
 * @param message The `message` parameter is an instance of the `Message` class. It represents a message that
 * will be displayed in a web view.
 * @param onLoadingFinished A function that will be called when the loading of the web page is finished. It
 * takes no parameters and has no return value.
 * @param onErrorFound A function that will be called when an error occurs while loading the message body.
 * @param onLinkFound `onLinkFound` is a lambda function that is called with the `Uri` of a link the web view
 * is asked to load and that the message web view client does not handle itself.
 */
@Composable
fun BoxWithConstraintsScope.MessageWebViewBox(
    message: Message,
    onLoadingFinished: () -> Unit,
    onErrorFound: () -> Unit,
    onLinkFound: (Uri) -> Unit,
) {
    // Keeps the created web view across recompositions so the update block can reach it.
    val webViewState = remember { mutableStateOf<MessageWebView?>(null) }

    // A fixed width from the parent fills it; otherwise the view wraps its content.
    val width = when {
        constraints.hasFixedWidth -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val height = when {
        constraints.hasFixedHeight -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // The factory runs once and stores the view before update runs, so update's null-safe call
    // finds it.
    AndroidView(factory = { context ->
        val messageWebView = MessageWebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
            // This client reports finished loading, a failed message body and unhandled links back
            // to the caller.
            webViewClient = MessageScreenWebViewClient(
                onLoadingFinished,
                message,
                onErrorFound,
                onLinkFound,
            )
            webViewState.value = this
        }
        FrameLayout(context).apply {
            // The wrapper gets the same size rules so the web view inside can match them.
            layoutParams = ViewGroup.LayoutParams(width, height)
            addView(messageWebView)
        }
    }, update = { _ ->
        webViewState.value?.loadMessage(message)
    })
}
