/*
 * Sets up the account tab's Koin module, which names the base contributor as its only dependency.
 * It registers a nav graph contributor, two URL handlers, a network interceptor, the converter and
 * data source for service entries, four menu-entry contributors and the repository that joins
 * them, plus two view models. Most objects are singletons shared by everyone who injects them,
 * while the view models are factories. Several entries bind to the same interface (UrlHandler,
 * ServiceEntriesContributor), so consumers must fetch all bindings of that type rather than one.
 */
package com.ralnenix.blossom.account

import com.ralnenix.blossom.account.api.AddServiceNavigationHeaderInterceptor
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.blossom.account.ui.AccountViewModel
import com.ralnenix.blossom.account.ui.TenantSelectionFragmentViewModel
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The account tab: its screen, URL handlers, the service navigation entries of its menu and the
 * country selection screen.
 */
class AccountKoinModuleContributor : KoinModuleContributor {
  override fun dependencies() = listOf(BaseKoinModuleContributor::class.java)

  override fun module(): Module = module {
    single { AccountNavGraphContributor() } bind NavGraphContributor::class
    single { AccountTenantSelectionUrlHandler() } bind UrlHandler::class
    // Both URL handlers bind to UrlHandler, so neither replaces the other; each is reached through
    // a lookup of all UrlHandler bindings.
    single { AccountUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
    // The two configuration flows are resolved from the type each constructor parameter expects,
    // so the same call can yield different configurations.
    single { AddServiceNavigationHeaderInterceptor(get(), getConfigStateFlow(), getConfigStateFlow()) } bind NetworkInterceptorContributor::class
    single { ApiServiceEntryToUiServiceEntryConverter() }
    single { ServiceNavigationEntriesApiDataSource(get(), getConfigStateFlow()) }
    // The menu is joined from these four contributors, one instance per class.
    single {
      RemoteEntriesContributor(
        get(), get(), get<LocalStorageCachingRepository>(), getConfigStateFlow(), getConfigStateFlow(), getCoroutineScope(),
      )
    } bind ServiceEntriesContributor::class
    single { ConfigTopEntriesContributor(getConfigFlow(), get()) } bind ServiceEntriesContributor::class
    single { ConfigBottomEntriesContributor(getConfigFlow(), get()) } bind ServiceEntriesContributor::class
    single { StaticEntriesContributor(getConfigFlow(), get()) } bind ServiceEntriesContributor::class
    single {
      // distinctBy keeps only the first contributor found for each concrete class, in getAll's
      // order; if a second RemoteEntriesContributor were bound elsewhere, it would be dropped
      // here.
      AccountNavigationEntryRepositoryImpl(getAll<ServiceEntriesContributor>().distinctBy { it::class })
    } bind AccountNavigationEntryRepository::class
    // A factory builds a fresh view model on each request, so no state carries over between
    // screens.
    factory { AccountViewModel(get(), getConfigStateFlow(), get(), get(), get()) }
    factory { TenantSelectionFragmentViewModel(get(), get(), getConfigFlow()) }
  }
}
