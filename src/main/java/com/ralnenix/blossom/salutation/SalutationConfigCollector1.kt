/*
 * Passes non-null configurations through unchanged to a non-null collector, replacing each null
 * with defaultInlined. An info log records every fallback to the default.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SalutationConfigCollector1 (
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultInlined: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // also runs only on the null branch, so the log appears just when the default is emitted.
        val resultingConfig = value ?: defaultInlined.also {
            Timber.i("Flow for ${SalutationFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        collector.emit(resultingConfig)
    }
}
