/*
 * Registers the localization dependencies in Koin: a config provider, two translation data
 * resolvers bound to a common interface, and a DefaultResolver that receives every bound resolver.
 * OGL10nImplDelegate is built once from two resolved dependencies.
 */
package com.ralnenix.appkit.l10n

import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.data.TranslationDataResolver
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val l10nModule: Module =
    module {
        single<OGL10nConfigProvider> {
            OGL10nConfigProvider()
        }

        // Resolvers are sorted ascending by priority, so priorities 5 and 1 give the order 1, 5.
        // Equal priorities keep their getAll order, because sortedWith is stable.
        factory<DefaultResolver> {
            DefaultResolver(
                sortedResolvers = getAll<TranslationDataResolver>().sortedWith(compareBy { it.priority }),
            )
        }
        factory { OGResourcesImpl(androidContext().assets) }
        single { LocalAssetsTranslationDataResolver(getCoroutineScope(), get(), get()) } bind TranslationDataResolver::class
        single { ResourceTranslationDataResolverImpl(androidContext()) } bind TranslationDataResolver::class
        single { OGL10nImplDelegate(get(), get()) }
    }
