/*
 * Wraps a flow of nullable feature configurations so its collectors receive only non-null values.
 * Each upstream value passes through unchanged, and each null is replaced by the constructor's
 * default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.inbox.InboxFeatureConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

import timber.log.Timber

class ConfigFlowWithDefault(
    private val flow: Flow<FeatureConfiguration?>,
    private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    /**
     * Each call to collect starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect {
            collector.emit(
                it ?: default.also {
                    // Runs only for a null emission, so it logs once for each default sent.
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                }
            )
        }
    }
}
