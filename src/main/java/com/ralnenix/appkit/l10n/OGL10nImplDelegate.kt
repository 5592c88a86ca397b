package com.ralnenix.appkit.l10n

import android.annotation.SuppressLint
import android.content.Context

/**
 * [OGL10n] backed by the app's string resources. A key is looked up as a resource name with its
 * dots turned into underscores ("error.title.update" -> error_title_update), then in snake case
 * (settings_push_notification_title); a key with no resource reads as the key itself.
 */
class OGL10nImplDelegate(private val context: Context) : OGL10n {

    @SuppressLint("DiscouragedApi")
    override fun getString(key: String): String {
        val name = key.replace('.', '_')
        val snakeName = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        for (candidate in listOf(name, snakeName)) {
            val id = context.resources.getIdentifier(candidate, "string", context.packageName)
            if (id != 0) return context.getString(id)
        }
        return key
    }
}
