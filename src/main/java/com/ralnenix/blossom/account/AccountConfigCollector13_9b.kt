/*
 * Bridges a nullable configuration flow to a collector of non-null configurations by replacing
 * every null with the given default.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AccountConfigCollector13_9b(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // For null, the code logs and then uses the default instance; non-null values go through
        // as they are, and each reaches the wrapped collector once.
        val fc = value ?: run {
            Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        collector.emit(fc)
    }
}
