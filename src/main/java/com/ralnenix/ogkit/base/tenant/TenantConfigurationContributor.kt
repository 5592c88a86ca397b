package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Contributes the feature configurations of the current tenant's file, and follows tenant changes.
 */
class TenantConfigurationContributor(tenantRepository: TenantRepository) : ConfigurationContributor {

    // Above the base tenants file, below remote configuration.
    override val priority: Int
        get() = 20

    override val partialConfigurations: Flow<List<PartialConfiguration>> =
        tenantRepository.tenantFlow.map { it.config }
}
