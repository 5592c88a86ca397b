package com.ralnenix.ogkit.navigation

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Opens [uri] outside the app: in a custom tab, or else in the browser.
 */
@Parcelize
data class ExternalNavigation(
    val uri: Uri,
    val openInCustomTab: Boolean,
    var popPredecessor: Boolean,
) : Navigation()
