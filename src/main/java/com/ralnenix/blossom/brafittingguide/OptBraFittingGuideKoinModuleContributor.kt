/*
 * Registers the bra fitting guide's dependencies with Koin: configuration flows, two JSON data
 * stores, the view model, repository, data sources, a URL handler, a network interceptor and a nav
 * graph contributor. Qualifiers built from type names keep the config flows and data stores apart
 * from other bindings of the same types, and consumers request them with the same qualifier. Three
 * singles are also bound to contributor or handler interfaces, so they can be resolved by those
 * types too.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class OptBraFittingGuideKoinModuleContributor : KoinModuleContributor {

    /**
     * Each call builds a fresh Module from this block.
     */
    override fun module(): Module = module {
        // Configuration flows fall back to a default instance when nothing is configured
        single(named<BraFittingGuideFeatureConfiguration>()) {
            getConfigFlow<BraFittingGuideFeatureConfiguration>()
        }
        single(named<BaseUrlFeatureConfiguration>()) {
            getConfigFlow<BaseUrlFeatureConfiguration>()
        }
        single(named<BraFittingGuideFeatureConfiguration>()) {
            getConfigStateFlow<BraFittingGuideFeatureConfiguration>()
        }
        // JSON backed data stores kept in the app's data store directory
        single(named<SelectionProgress>()) {
            // Both stores take their file names from fixed strings, so renaming them points the
            // store at a different file.
            androidContext().jsonDataStore<SelectionProgress>(fileName = "SelectionProgress", defaultValue = SelectionProgress.uninitialized)
        }
        single(named<BraFittingGuideConfig>()) {
            // The type is nullable with a null default, unlike the progress store, so readers must
            // handle an absent config.
            androidContext().jsonDataStore<BraFittingGuideConfig?>(fileName = "BraFittingGuideConfig", defaultValue = null)
        }
        // The guide's definitions, as the compiled module case registers them
        factory {
            // A factory, so every request gets a new view model; two arguments are qualified
            // config flows and the rest are resolved by type.
            BraFittingGuideViewModel(
                get(), get(), get(named<BraFittingGuideFeatureConfiguration>()),
                get(named<BaseUrlFeatureConfiguration>()), get(), get(),
            )
        }
        single { HandleOpenBraFittingGuide(get(named<BraFittingGuideFeatureConfiguration>())) } bind UrlHandler::class
        // Takes the progress store first, then the config store, matching the constructor order.
        single { BfgHolderLocalDataSource(get(named<SelectionProgress>()), get(named<BraFittingGuideConfig>())) }
        single { BraFittingGuideRepository(get(), get()) }
        single { BraFittingGuideNetworkDataSource(get(named<BraFittingGuideFeatureConfiguration>()), get()) }
        single {
            // Reads the same qualified feature configuration as the network data source.
            BraFittingGuideRequestInterceptor(get(named<BraFittingGuideFeatureConfiguration>()), get(), get())
        } bind NetworkInterceptorContributor::class
        // Has no dependencies; it is bound so it can be resolved as a NavGraphContributor.
        single { BraFittingGuideNavGraphContributor() } bind NavGraphContributor::class
    }
}
