package com.ralnenix.ogkit.navigation

import android.content.Context
import android.content.Intent

/**
 * Checks link intents delivered to an activity. A link counts as trusted when one of the app's
 * own activities declares a handler for it, so a link sent to the activity directly by another
 * app is not opened inside the app. [trustAllLinks] skips that check.
 */
class DeepLinkHandlerSafeIntentFactory(private val trustAllLinks: Lazy<Boolean>) {

    fun createSafeIntentState(intent: Intent): SafeIntentState = SafeIntentState(intent)

    inner class SafeIntentState internal constructor(private val intent: Intent) {

        fun getSafeIntent(context: Context): DeepLinkHandlerSafeIntentState {
            val uri = intent.data ?: return DeepLinkHandlerSafeIntentState.NoIntent
            if (trustAllLinks.value) return DeepLinkHandlerSafeIntentState.Trusted(intent)
            // The link as the system would deliver it from a browser, limited to this app.
            val declaredLinkIntent = Intent(Intent.ACTION_VIEW, uri)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(context.packageName)
            @Suppress("DEPRECATION")
            val handlers = context.packageManager.queryIntentActivities(declaredLinkIntent, 0)
            return if (handlers.isNotEmpty()) {
                DeepLinkHandlerSafeIntentState.Trusted(intent)
            } else {
                DeepLinkHandlerSafeIntentState.Untrusted
            }
        }
    }
}
