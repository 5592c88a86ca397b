/*
 * Gets the localized accessibility page title and has the given view announce it to accessibility
 * services.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.content.Context
import android.view.View
import es.bonprix.bonprix.R

internal fun announcePageTitle(view: View, context: Context) {
    val pageTitle = context.getString(R.string.ftue_pushOptIn_pageTitle_accessibility)
    view.announceForAccessibility(pageTitle)
}
