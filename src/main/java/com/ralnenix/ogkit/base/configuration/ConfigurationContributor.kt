package com.ralnenix.ogkit.base.configuration

import kotlinx.coroutines.flow.Flow

/**
 * A source of partial feature configurations, merged by the [ConfigurationRepository].
 */
interface ConfigurationContributor {
    val priority: Int
    val partialConfigurations: Flow<List<PartialConfiguration>>
}
