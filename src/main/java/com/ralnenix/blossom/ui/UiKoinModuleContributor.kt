/*
 * Registers the Blossom UI bindings with Koin, where the MetaInfServices annotation lists it as a
 * KoinModuleContributor service. The module builds the Sunshine theme configuration and an OG
 * theme configuration from a Sunshine configuration, and passes resolved dependencies into the
 * Compose theme provider through get(). It also adds a catalog contributor and a locator over the
 * registered app bar action providers.
 */
package com.ralnenix.blossom.ui

import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor
import com.ralnenix.blossom.ui.theme.DefaultSunshineThemeConfiguration
import com.ralnenix.blossom.ui.theme.SunshineComposeThemeProvider
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.blossom.ui.theme.ogtheme.SunshineOGThemeConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import org.kohsuke.MetaInfServices
import org.koin.dsl.bind
import com.ralnenix.ogkit.ui.UiKoinModuleContributor as OgkitUiKoinModuleContributor

@MetaInfServices(KoinModuleContributor::class)
class UiKoinModuleContributor : KoinModuleContributor {
    override fun dependencies() = listOf(OgkitUiKoinModuleContributor::class.java)
    /**
     * The Sunshine theme, the OG theme taken from it, and the Sunshine elements of the catalog.
     */
    override fun module() = org.koin.dsl.module {
        // single keeps one shared instance per Koin container, so every consumer of these
        // configurations sees the same object.
        single<SunshineThemeConfiguration> { DefaultSunshineThemeConfiguration(get()) }
        single<OGThemeConfiguration> { SunshineOGThemeConfiguration(get()) }
        single<ComposeThemeProvider> { SunshineComposeThemeProvider(get(), get()) }
        // factory creates a new contributor on each request, and bind also makes it resolvable as
        // ElementCatalogContributorImpl, alongside its own class.
        factory { SunshineUIComponentElementCatalogContributor() } bind ElementCatalogContributorImpl::class
        // one provider per class
        single { AppBarActionLocator(getAll<AppBarActionProvider>().distinctBy { it::class }) }
    }
}
