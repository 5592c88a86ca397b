package com.ralnenix.appkit.l10n.data

import android.annotation.SuppressLint
import android.content.Context

/**
 * Texts from the app's string resources. A key is looked up as a resource name with its dots turned
 * into underscores ("error.title.update" -> error_title_update), then in snake case
 * (settings_push_notification_title).
 */
class ResourceTranslationDataResolverImpl(private val context: Context) : TranslationDataResolver {
    override val priority: Int = 2

    @SuppressLint("DiscouragedApi")
    override fun resolve(key: String): String? {
        val name = key.replace('.', '_')
        val snakeName = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        for (candidate in listOf(name, snakeName)) {
            val id = context.resources.getIdentifier(candidate, "string", context.packageName)
            if (id != 0) return context.getString(id)
        }
        return null
    }
}
