package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A collector that passes configurations downstream, substituting the default instance where
 * upstream emits *null*.
 */
internal class ConfigStateFlow28Collector3(
    private val downstream: FlowCollector<Any?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<Any?>
{
    /**
     * Forwards the input value, or a default instance if the input value is *null*.
     */
    override suspend fun emit(value: Any?) =
        downstream.emit(
            (value as FeatureConfiguration?)
                ?: defaultConfiguration.also {
                    // Logs only on the null branch, once per null from upstream. A non-null value
                    // that is not a FeatureConfiguration throws ClassCastException at the cast and
                    // is not forwarded.
                    Timber.i("Flow for ${RecommendationFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
        )
}
