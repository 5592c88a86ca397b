package com.ralnenix.appkit.l10n.resolver

import com.ralnenix.appkit.l10n.data.TranslationDataResolver

/**
 * Asks [sortedResolvers] in their order; the first text found wins.
 */
class DefaultResolver(private val sortedResolvers: List<TranslationDataResolver>) {
    fun resolve(key: String): String? = sortedResolvers.firstNotNullOfOrNull { it.resolve(key) }
}
