package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class OptBraFittingGuideKoinModuleContributor : KoinModuleContributor {

    /**
     * Each definition is keyed by a named<T>() qualifier, so injection sites must request the same
     * qualifier and type.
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
            // Changing this file name would leave previously saved selection progress unread.
            androidContext().jsonDataStore<SelectionProgress>(fileName = "SelectionProgress")
        }
        single(named<BraFittingGuideConfig>()) {
            // The stored type is nullable, so readers must handle an absent config. Renaming this
            // file would leave any saved config unread.
            androidContext().jsonDataStore<BraFittingGuideConfig?>(fileName = "BraFittingGuideConfig")
        }
    }
}
