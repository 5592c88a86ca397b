/*
 * Passes upstream configuration values through unchanged, and swaps each null for the default
 * given at construction, so collectors receive only non-null configurations. Nothing is cached;
 * every collector runs the upstream flow again.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InboxConfigFlowAlt(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect {
            // Each null is logged and replaced on its own, so two nulls in a row give two log
            // entries.
            val configuration = it ?: run {
                Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
            collector.emit(configuration)
        }
    }
}
