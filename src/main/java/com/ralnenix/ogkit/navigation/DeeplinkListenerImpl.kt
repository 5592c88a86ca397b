package com.ralnenix.ogkit.navigation

import android.net.Uri
import timber.log.Timber

/**
 * Default listener: only logs the link.
 */
class DeeplinkListenerImpl : DeeplinkListener {
    override fun link(uri: Uri) {
        Timber.d("Deeplink: $uri")
    }
}
