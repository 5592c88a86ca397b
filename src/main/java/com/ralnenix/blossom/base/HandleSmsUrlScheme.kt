/*
 * Handles only URLs starting with "sms:". For those it returns a navigation that starts an
 * ACTION_SENDTO intent for the URL, and for any other URL it returns null. FLAG_ACTIVITY_NEW_TASK
 * lets the activity start from a context that is not an Activity.
 */
package com.ralnenix.blossom.base

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class HandleSmsUrlScheme(private val context: Context) : UrlHandler {
    override fun handleUrl(parameter: Map<String, Any?>, url: String, label: String?): Navigation? {
        return if (url.startsWith("sms:")) {
            ActionNavigation(url) {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        } else {
            null
        }
    }
}
