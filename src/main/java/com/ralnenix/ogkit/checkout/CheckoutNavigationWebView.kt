/*
 * A CheckoutNavigation variant carrying a web view URI, optional referrer and success-URL flag.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri

data class CheckoutNavigationWebView(
    val uri: Uri,
    val referrer: Uri?,
    val isSuccessUrl: Boolean
) : CheckoutNavigation() {
    override fun toString(): String =
        "WebView(uri=$uri, referrer=$referrer, isSuccessUrl=$isSuccessUrl)"
}
