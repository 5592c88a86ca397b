/*
 * Registers navigation objects with Koin. It provides one shared Navigator, a NavigationViewModel
 * per request, a deeplink listener, the URL handlers and the bottom-navigation controller, tab
 * info and invalidator. The Navigator is built from configuration state flows and from the
 * UrlHandler list that the bindings below supply.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInvalidatorImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class NavigationKoinModuleContributor : KoinModuleContributor {
    /**
     * Each call builds a new Module. Every get() is resolved by type only when its definition is
     * first requested, not when module() runs.
     */
    override fun module(): Module = module {

        // Seven definitions in this module are bound to UrlHandler, each with a distinct class.
        // Because this is a single, the list is fixed at first resolution, and ArrayList gives the
        // Navigator a list of its own.
        single<Navigator> {
            // Only the first handler of each class is kept, in the order getAll returns them.
            NavigatorImpl(
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                get(),
                get(),
                getConfigStateFlow<BottomNavigationFeatureConfig>(),
                ArrayList(getAll<UrlHandler>().distinctBy { it::class }),
            )
        }
        // A new view model is made on every resolution. Its eight arguments are resolved in order,
        // and only the fifth is a configuration flow.
        factory {
            NavigationViewModel(
                get(),
                get(),
                get(),
                get(),
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                get(),
                get(),
                get(),
            )
        }
        // Being a factory, each caller gets a separate listener, so no listener state is shared
        // between callers.
        factory { DeeplinkListenerImpl() } bind DeeplinkListener::class

        // Each handler stays reachable by its own type as well as through UrlHandler.
        factory { TenantChangeUrlHandler(get()) } bind UrlHandler::class
        // This handler receives both the in-app and the external browser configuration flows, plus
        // two other dependencies resolved by type.
        factory {
            ExternalWebUrlHandler(
                get(),
                get(),
                getConfigStateFlow<InAppBrowserFeatureConfiguration>(),
                getConfigStateFlow<ExternalBrowserFeatureConfiguration>(),
            )
        } bind UrlHandler::class
        factory { InternalAppSchemeUrlHandler(get()) } bind UrlHandler::class
        factory { ARUrlHandler(get()) } bind UrlHandler::class
        factory {
            ExternalDefaultAppSchemeUrlHandler(getConfigStateFlow<BaseUrlFeatureConfiguration>(), get())
        } bind UrlHandler::class
        factory { DefaultCustomTabUrlHandler(get()) } bind UrlHandler::class

        // This single controller is shared by every caller and receives its coroutine scope from
        // getCoroutineScope.
        single<BottomNavigationController> {
            BottomNavigationControllerImpl(
                get(),
                get(),
                get(),
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                getConfigStateFlow<BottomNavigationFeatureConfig>(),
                get(),
                getCoroutineScope(),
            )
        }
        factory { TabInfoProvider() }
        // As a single, every caller shares the same invalidator and the scope it was created with.
        single<TabInvalidator> { TabInvalidatorImpl(getCoroutineScope()) }
        // Unlike the other handlers, this one is a single, so the Navigator's list and any direct
        // lookup get the same instance.
        single {
            BottomNavigationUrlHandler(getConfigStateFlow<BottomNavigationFeatureConfig>(), get())
        } bind UrlHandler::class
    }
}
