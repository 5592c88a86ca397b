package com.ralnenix.appkit.l10n.data

/**
 * One source of texts. Resolvers are asked by ascending [priority]; null means the source has no
 * text for the key.
 */
interface TranslationDataResolver {
    val priority: Int

    fun resolve(key: String): String?
}
