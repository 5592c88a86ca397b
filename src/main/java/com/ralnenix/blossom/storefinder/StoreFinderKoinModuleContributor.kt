/*
 * Declares the store finder's Koin definitions: singletons for the API interceptor, geocoder,
 * repositories, region and link handling, and factories for the two view models. The interceptor,
 * nav graph and link handler are also bound to NetworkInterceptorContributor, NavGraphContributor
 * and UrlHandler, so they can be looked up by those types. Most classes receive the feature config
 * as a StateFlow, so they read its current value when they use it.
 */
package com.ralnenix.blossom.storefinder

import android.location.Geocoder
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.navigation.HandleAppOpenShopFinderLink
import com.ralnenix.blossom.storefinder.navigation.StoreFinderNavGraphContributor
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The store finder's definitions: the stores' API and its key, the link handler and screens
 * (R.id.shopFinder, R.id.shopFinderDetail), the address search and the device's location.
 */
class StoreFinderKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single { StoreApiInterceptor(get(), getConfigStateFlow()) } bind NetworkInterceptorContributor::class
        // Geocoder gets its Context from get(), so a Context must be registered in Koin.
        single { Geocoder(get()) }
        single { StoreFinderRepository(get(), getConfigStateFlow()) }
        single { StoreFinderNavGraphContributor() } bind NavGraphContributor::class
        single { HandleAppOpenShopFinderLink(getConfigStateFlow()) } bind UrlHandler::class
        single { AddressRepository(get(), getConfigStateFlow()) }
        single { LocationRepository(get()) }
        single { StoreFinderBounds(getConfigStateFlow()) }
        // The eight arguments are resolved by type, with the coroutine scope from
        // getCoroutineScope().
        viewModel { StoreFinderViewModel(get(), getCoroutineScope(), get(), get(), get(), get(), get(), get()) }
        // The detail view model takes one parameter passed in at injection, resolved by type from
        // params.
        viewModel { params -> StoreDetailViewModel(get(), params.get()) }
    }

    override fun dependencies() = listOf(BaseKoinModuleContributor::class.java)
}
