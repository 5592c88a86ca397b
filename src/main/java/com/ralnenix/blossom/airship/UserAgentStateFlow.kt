/*
 * Maps a nullable configuration flow to a non-null one, putting the constructor's default in place
 * of each null. It holds no state of its own, so each call to collect runs upstream again from the
 * start.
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
class UserAgentStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect {
            // Non-null values pass through as they are; only a null triggers the log and the
            // default.
            val configuration = it ?: run {
                Timber.i("Flow for ${UserAgentFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
            // Emitting inside upstream's block keeps order and suspends upstream until the
            // collector is ready.
            collector.emit(configuration)
        }
    }
}
