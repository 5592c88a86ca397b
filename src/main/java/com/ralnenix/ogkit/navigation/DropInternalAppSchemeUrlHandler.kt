package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.AppSchemeProvider
import timber.log.Timber

class DropInternalAppSchemeUrlHandler(
    private val appSchemeProvider: AppSchemeProvider,
) : UrlHandler {
    override val priority: Int
        get() = 99

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        if (url.startsWith("app://")) {
            val uri = Uri.parse(url.removePrefix("app://"))
            if (uri.scheme.isNullOrEmpty() && !uri.toString().contains(".")) {
                Timber.i("Dropping unhandled internal app scheme URL $url")
                return VoidNavigation
            }
        }
        return null
    }
}
