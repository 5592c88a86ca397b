package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.AppSchemeProvider

/**
 * The [url] as it can be opened outside the app: a leading internal app scheme is removed, and a
 * remainder without a scheme of its own gets https.
 */
fun AppSchemeProvider.stripAppSchemeFromUrl(url: String): Uri {
    if (!url.startsWith("app://", ignoreCase = true)) return Uri.parse(url)
    val stripped = url.substring("app://".length)
    val uri = Uri.parse(stripped)
    return if (uri.scheme.isNullOrEmpty()) Uri.parse("https://$stripped") else uri
}
