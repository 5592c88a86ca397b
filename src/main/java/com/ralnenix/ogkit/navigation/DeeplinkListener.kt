package com.ralnenix.ogkit.navigation

import android.net.Uri

/**
 * Told about every app link that opens the app, before it is navigated to.
 */
interface DeeplinkListener {
    fun link(uri: Uri)
}
