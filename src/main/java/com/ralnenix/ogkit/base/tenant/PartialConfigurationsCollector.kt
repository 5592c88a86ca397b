package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the tenants read from the config assets file, or an empty list if reading fails.
 */
class PartialConfigurationsCollector(private val contributor: BaseTenantsFileConfigurationContributor) {
    suspend operator fun invoke(collector: FlowCollector<List<PartialConfiguration>>) {
        try {
            // Only IOException is caught. Any other failure propagates to the flow's collector.
            collector.emit(readConfigAssetsFile(contributor.context))
        } catch (exception: IOException) {
            collector.emit(emptyList())
        }
    }
}
