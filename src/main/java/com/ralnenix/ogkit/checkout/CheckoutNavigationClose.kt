/*
 * A CheckoutNavigation variant holding a close target's URI, referrer and base-URL flag.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri

/**
 * JvmOverloads gives Java a constructor without parameter, defaulting it to an empty map.
 */
data class CheckoutNavigationClose @JvmOverloads constructor(
    val uri: Uri,
    val referrer: Uri?,
    val isBaseUrl: Boolean,
    val parameter: Map<*, *> = emptyMap<Any, Any>()
) : CheckoutNavigation() {
    override fun toString(): String =
        "Close(uri=$uri, referrer=$referrer, isBaseUrl=$isBaseUrl, parameter=$parameter)"
}
