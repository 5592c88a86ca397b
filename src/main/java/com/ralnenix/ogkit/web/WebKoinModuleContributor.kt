/*
 * Declares the web feature's Koin bindings, so its view models, URL handler, navigation graph,
 * cookie flushing and error handling can be injected. Each factory builds a new instance per
 * lookup. The fullscreen controller is the one single, so all web views share it.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.SslWebViewErrorHandler
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Contributes the injected dependencies for a web module
 */
internal class WebKoinModuleContributor: KoinModuleContributor {
    /**
     * The web view models and what they share, the web route and its URL handler.
     */
    override fun module(): Module = module {
        factory {
            // Arguments are positional, so they must stay in constructor order.
            WebViewModelDependencies(
                getConfigFlow(),
                getConfigFlow(),
                getConfigFlow(),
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
        }
        // The first argument comes from parameters the caller passes when resolving; without them
        // resolution fails.
        factory { params -> WebFragmentViewModel(params.get(), get()) }
        factory { FallbackUrlProvider() }
        // The bind lets lookups by WebViewClientCallback find this callback too.
        factory { FlushCookieOnPageFinished(get()) } bind WebViewClientCallback::class
        // Also resolvable as UrlHandler, so the navigation layer can reach web URLs through that
        // interface.
        factory { WebFragmentUrlHandler(get(), getConfigStateFlow()) } bind UrlHandler::class
        factory { WebNavGraphContributor() } bind NavGraphContributor::class
        // Registered only under the UrlToTitleMapping interface.
        factory<UrlToTitleMapping> { DefaultUrlToTitleMapping(getConfigStateFlow()) }
        factory { SslWebViewErrorHandler() }
        // one controller for all web views
        single { WebFullscreenViewController(get(), getCoroutineScope()) }
    }
}
