/*
 * Registers the checkout feature's objects with Koin: dependencies() names the base contributor,
 * and module() builds the definitions. Most are factories, so each lookup gets a new instance,
 * while the navigator is one shared instance.
 */
package com.ralnenix.ogkit.checkout

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class CheckoutKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(BaseKoinModuleContributor::class.java)

    override fun module(): Module {
        // For the coordinator below, distinctBy keeps whichever handler of a class getAll lists
        // first and drops later ones.
        return module {
            // only one handler per implementing class
            factory { CheckoutCompletedCoordinator(getAll<CheckoutCompletedHandler>().distinctBy { it::class }) }
            factory {
                CheckoutActivityViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    getConfigFlow(),
                    getConfigStateFlow(),
                )
            }
            // A single, so every injection shares one navigator, unlike the factories around it.
            single { CheckoutNavigator(getConfigStateFlow(), get(), getConfigStateFlow()) }
            // params.get() reads the first parameter passed at resolution, so callers must supply
            // it.
            factory { params -> CheckoutWebFragmentViewModel(params.get(), getConfigFlow(), get(), get()) }
            // bind lets this factory also be resolved as a UrlHandler.
            factory { CheckoutUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
            factory { CheckoutNavGraphContributor() } bind NavGraphContributor::class
        }
    }
}
