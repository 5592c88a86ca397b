package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Contributes the feature configurations that all tenants share, read from the base assets file.
 */
class BaseTenantsFileConfigurationContributor(val context: Context) : ConfigurationContributor {

    // The lowest priority, so every tenant and remote configuration overrides it.
    override val priority: Int
        get() = 10

    override val partialConfigurations: Flow<List<PartialConfiguration>> =
        flow { PartialConfigurationsCollector(this@BaseTenantsFileConfigurationContributor)(this) }
            .flowOn(Dispatchers.IO)
}
