/*
 * Turns a flow of nullable feature configurations into a flow of non-null ones. Each upstream
 * value is forwarded as is, and each null becomes the constructor's default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

import timber.log.Timber

class ConfigStateFlowDefaulted(
    private val flow: Flow<FeatureConfiguration?>,
    private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect {
            collector.emit(
                value = it ?: default.also {
                    // The also block logs before the default is emitted; non-null values pass
                    // through without logging.
                    Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
            )
        }
    }
}
