package com.ralnenix.ogkit.checkout

import android.net.Uri

/**
 * Where a URL inside the checkout leads: [CheckoutNavigationWebView], [CheckoutNavigationClose]
 * or [CustomTab].
 */
sealed class CheckoutNavigation {
    data class CustomTab(
        val uri: Uri,
        val referrer: Uri?,
    ) : CheckoutNavigation()
}
