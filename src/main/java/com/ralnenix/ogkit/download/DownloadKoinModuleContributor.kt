package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class DownloadKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // The state flow is one shared instance, while each injection of the plain Flow gets a new
        // one.
        return module {
            single { getConfigStateFlow<DownloadFeatureConfig>() }
            factory { getConfigFlow<DownloadFeatureConfig>() }
        }
    }
}
