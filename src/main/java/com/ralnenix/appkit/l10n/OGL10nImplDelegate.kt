package com.ralnenix.appkit.l10n

import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.resolver.DefaultResolver

/**
 * [OGL10n] through the l10n module's resolvers (the asset translations, then the string resources);
 * a key that no resolver knows reads as the key itself.
 */
class OGL10nImplDelegate(
    private val configProvider: OGL10nConfigProvider,
    private val resolver: DefaultResolver,
) : OGL10n {
    override fun getString(key: String): String = resolver.resolve(key) ?: key
}
