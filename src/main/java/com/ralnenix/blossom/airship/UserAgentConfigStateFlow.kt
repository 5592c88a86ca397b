/*
 * Turns a flow of nullable configurations into a non-null one for the user agent feature
 * configuration, with nulls replaced by the default given at construction. It implements Flow
 * directly and keeps no current value, so each collector collects upstream again.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits the upstream configuration, or the default instance when upstream emits null.
 */
class UserAgentConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect {
            // The default is logged every time it is used, so three nulls give three log lines and
            // three emitted defaults.
            val configuration = it ?: run {
                Timber.i("Flow for ${UserAgentFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
            collector.emit(configuration)
        }
    }
}
