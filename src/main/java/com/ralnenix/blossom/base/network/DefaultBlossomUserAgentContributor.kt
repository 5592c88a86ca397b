/*
 * Contributes a fragment with the app version and the device manufacturer and model. Its priority
 * of -1 puts it before contributors left at the default 0.
 */
package com.ralnenix.blossom.base.network

import android.content.Context

class DefaultBlossomUserAgentContributor(
    private val context: Context
) : BlossomUserAgentProvider.Contributor {
    override fun get(): String {
        // A leading "d-" or "m-" is dropped, so "d-1.2.3" becomes "1.2.3". Any other name is kept
        // as is, and a null name appears as "null" in the template.
        val appVersion = when {
            context.packageInfo.versionName?.startsWith("d-") == true -> context.packageInfo.versionName?.drop(2)
            context.packageInfo.versionName?.startsWith("m-") == true -> context.packageInfo.versionName?.drop(2)
            else -> context.packageInfo.versionName
        }
        val manufacturer = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL
        return "App=true;AppType=Android;AppVersion=$appVersion;Manufacturer=$manufacturer;Model=$model"
    }

    override fun getPriority(): Int {
        return -1
    }
}
