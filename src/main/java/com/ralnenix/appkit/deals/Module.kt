/*
 * Registers the deals graph as Koin singles: OGDealsImpl gets the config provider and the
 * repository, and the repository gets the provider and the network source.
 */
package com.ralnenix.appkit.deals

import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import org.koin.dsl.module

/** The SDK's deals definitions, loaded by [com.ralnenix.appkit.OGAppKitImpl.ensureModule] when first needed. */
val dealsModule = module {
    single<OGDeals> { OGDealsImpl(get(), get()) }
    single { DealsConfigProvider() }
    single { DealsRepositoryImpl(get(), get()) }
    single { DealsNetworkDataSource(get()) }
}
