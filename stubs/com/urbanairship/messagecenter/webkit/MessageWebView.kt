// Stand-in for MessageWebView of the Airship SDK's message center (a push service): a WebView that
// loads a message's body URL.
package com.urbanairship.messagecenter.webkit

import android.content.Context
import android.webkit.WebView
import com.urbanairship.messagecenter.Message

class MessageWebView(context: Context) : WebView(context) {
    fun loadMessage(message: Message) {
        loadUrl(message.messageBodyUrl)
    }
}
