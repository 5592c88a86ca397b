// Stand-in for MessageWebViewClient of the Airship SDK's message center (a push service): a plain
// WebViewClient.
package com.urbanairship.messagecenter.webkit

import android.webkit.WebViewClient

open class MessageWebViewClient : WebViewClient()
