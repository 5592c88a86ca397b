package com.ralnenix.ogkit.base

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Base module contributor for ogkit-base. */
class BaseKoinModuleContributor : KoinModuleContributor {
  override fun module(): Module = module {
    // single keeps one DataStore per qualifier, and distinct file names keep the two stores from
    // sharing a backing file.
    single(named("cache")) { PreferenceDataStoreFactory.create(produceFile = cacheDataStoreFile()) }
    single(named("coolDownAppReviewPermission")) {
      PreferenceDataStoreFactory.create(produceFile = coolDownAppReviewDataStoreFile())
    }
  }

  companion object
}
