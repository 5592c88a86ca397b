/*
 * Registers the search feature's Koin definitions: navigation, URL handling, the top app bar
 * action, remote and local data sources, the repository built on them, a header interceptor, the
 * view model and a catalog contributor. Most are singletons, often bound to an extra interface or
 * contributor type so they can be looked up by it. The catalog contributor is a factory, and the
 * view model is created per ViewModelStoreOwner. Several parameters are config flows that
 * getConfigFlow or getConfigStateFlow resolve from the type the constructor expects.
 */
package com.ralnenix.blossom.search

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.search.api.BlossomSearchNavigator
import com.ralnenix.blossom.search.api.ClearSearchHistoryOnCountryChange
import com.ralnenix.blossom.search.api.DefaultEmptyCustomAction
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.search.api.SearchTopAppBarActionProvider
import com.ralnenix.blossom.search.api.SearchUrlHandler
import com.ralnenix.blossom.search.repository.FeatureConfigShortcutsContributor
import com.ralnenix.blossom.search.repository.PriceFormatter
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.SearchRepositoryImpl
import com.ralnenix.blossom.search.repository.SearchShortcutContributor
import com.ralnenix.blossom.search.repository.SearchSuggestionPriceFormatter
import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.local.SearchLocalDataSourceImpl
import com.ralnenix.blossom.search.repository.remote.SearchHeaderInterceptor
import com.ralnenix.blossom.search.repository.remote.SearchRemoteDataSourceImpl
import com.ralnenix.blossom.search.ui.SearchElementCatalogContributor
import com.ralnenix.blossom.search.ui.SearchViewModel
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The search feature's definitions: the search screen (app://search), its suggestions, history and
 * shortcuts, the search action of the top app bar and the history's clearing on a country change.
 */
class SearchKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single<SearchNavigator> { BlossomSearchNavigator(get()) }
        // This is bound to NavGraphContributor as well as to its own class.
        single { SearchNavGraphContributor() } bind NavGraphContributor::class
        single<AppBarActionProvider> { SearchTopAppBarActionProvider(get(), getConfigFlow(), getCoroutineScope(), get()) }
        // One instance is bound to both PostCreate and SearchHistoryClear, so a request for either
        // type gets the same object.
        single { ClearSearchHistoryOnCountryChange(get(), get(), getCoroutineScope()) } binds
            arrayOf(PostCreate::class, SearchHistoryClear::class)
        single { SearchUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
        single<SearchRemoteDataSource> { SearchRemoteDataSourceImpl(get(), getConfigStateFlow()) }
        // DataStore allows one instance per file; the qualifier keeps it apart from the other DataStores
        single<DataStore<SearchHistory>>(named("search_history")) {
            // The file sits in the datastore folder of the app's files directory under the name
            // search_history and is written with the local data source's HistorySerializer.
            DataStoreFactory.create(
                serializer = SearchLocalDataSourceImpl.HistorySerializer,
                produceFile = { androidContext().dataStoreFile("search_history") },
            )
        }
        // The DataStore has to be asked for by its qualifier, because an unqualified get() would
        // not match the named definition.
        single<SearchLocalDataSource> { SearchLocalDataSourceImpl(get(named("search_history")), getConfigStateFlow()) }
        single<PriceFormatter> { SearchSuggestionPriceFormatter(get(), get()) }
        single { FeatureConfigShortcutsContributor(getConfigFlow()) } bind SearchShortcutContributor::class
        // getAll() gathers every definition of the parameter's type in the whole Koin graph, not
        // only the ones in this module.
        single<SearchRepository> { SearchRepositoryImpl(get(), get(), get(), getAll()) }
        single { SearchHeaderInterceptor(get(), getConfigStateFlow(), get()) } bind NetworkInterceptorContributor::class
        // Two config state flows are passed here, and each is resolved by the type its constructor
        // parameter expects.
        viewModel { SearchViewModel(get(), getConfigStateFlow(), getConfigStateFlow(), get(), get(), get(), get()) }
        single<SearchCustomActionProvider> { DefaultEmptyCustomAction() }
        // A factory builds a new contributor on each request, unlike the singles above.
        factory { SearchElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    }
}
