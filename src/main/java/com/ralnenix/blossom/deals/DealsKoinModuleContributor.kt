package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class DealsKoinModuleContributor : KoinModuleContributor {

  override fun module(): Module = module {
    // Koin's single creates one provider lazily and reuses it for every injection.
    single { DealsFeatureConfigurationProvider() }
  }

  override fun dependencies() = listOf(NetworkKoinModuleContributor::class.java)

}
