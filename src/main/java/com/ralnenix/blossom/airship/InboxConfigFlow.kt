/*
 * Turns a flow of nullable feature configurations into a flow that never emits null, putting the
 * fixed default in place of each null value from upstream. Each call to collect starts its own
 * collection of upstream.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InboxConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect {
            val configuration = it ?: run {
                Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
            // Emitting from inside upstream's collect block means a slow downstream collector
            // suspends upstream too.
            collector.emit(configuration)
        }
    }
}
