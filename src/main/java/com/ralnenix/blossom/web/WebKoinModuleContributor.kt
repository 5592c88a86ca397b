/*
 * Registers the web feature's definitions with Koin. Bridges, parsers, view models and the title
 * mapping are factories, so a new instance is built on every resolution, while the two event
 * dispatchers are singletons. The view model factories take some values from injection parameters,
 * resolve the rest by type, and gather JavaScript interfaces and bridge property contributors from
 * every matching definition in the container.
 */
package com.ralnenix.blossom.web

import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.banner.BannerProvider
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import com.ralnenix.ogkit.web.WebKoinModuleContributor as OgkitWebKoinModuleContributor

/**
 * The web bridge, its event dispatchers (one of each, shared by the bridge and its handlers) and the
 * shop's web view models. Loaded after ogkit.web's module, so its view model and title mapping take
 * the place of the kit's.
 */
class WebKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(OgkitWebKoinModuleContributor::class.java)

    override fun module(): Module  = module {
        // a new bridge for each web view
        factory { OGWebBridge(getCoroutineScope(), getConfigStateFlow()) } bind JavaScriptInterface::class
        // Here bind adds ShopEventDispatcher as a second key on the same definition, so resolving
        // either the implementation or the interface yields the one shared instance.
        single { ShopEventDispatcherImpl() } bind ShopEventDispatcher::class
        single { WebBridgeEventDispatcherImpl() } bind WebBridgeEventDispatcher::class
        factory { WebBridgeEventParser() }
        // Here params.get() takes a value the caller must pass through parametersOf, and the other
        // get() calls resolve by constructor parameter type. The distinctBy call keeps only the
        // first instance of each class, so if two definitions both produce OGWebBridge, only one
        // reaches the view model.
        factory { params ->
            BlossomWebFragmentViewModel(
                params.get(),
                get(),
                getConfigFlow(),
                getAll<JavaScriptInterface>().distinctBy { it::class },
                get(),
                get(),
                getAll<WebBridgePropertyContributor>().distinctBy { it::class },
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        } bind WebFragmentViewModel::class
        // This is bound under the class ElementCatalogContributorImpl rather than an interface, so
        // lookups must ask for that exact type.
        factory { WebUIComponentElementCatalogContributor() } bind ElementCatalogContributorImpl::class
        // Each getConfigStateFlow() call takes its type from the matching constructor parameter,
        // so the three calls can supply flows of different configurations.
        factory<UrlToTitleMapping> {
            BlossomUrlToTitleMapping(get(), getConfigStateFlow(), getConfigStateFlow(), get(), getConfigStateFlow())
        }
        // This factory reads two values from injection parameters, so callers must supply both.
        // Its interface and contributor lists are deduplicated by class in the same way as the
        // fragment view model's.
        factory { params ->
            WebDialogWebViewModel(
                params.get(),
                get(),
                getAll<JavaScriptInterface>().distinctBy { it::class },
                get(),
                get(),
                getAll<WebBridgePropertyContributor>().distinctBy { it::class },
                params.get(),
            )
        }
        // Here getAll() passes every registered instance of the constructor's parameter type, with
        // no deduplication by class, unlike the lists above.
        factory { BannerProvider(getAll()) }
    }
}
