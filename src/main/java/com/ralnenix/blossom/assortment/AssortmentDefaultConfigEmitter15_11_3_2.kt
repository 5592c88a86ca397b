/*
 * Lets a collector of non-null configurations accept nullable ones: a null is replaced by the
 * fixed default configuration and logged at info level, and each value then goes to the wrapped
 * collector in the order it arrived.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Forwards each configuration, substituting the default one for null.
class AssortmentDefaultConfigEmitter15_11_3_2(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val used = if (value == null) {
            Timber.i(
                "Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance",
            )
            defaultConfiguration
        } else {
            value
        }
        // Exactly one downstream emit per upstream value, so nothing is dropped or duplicated.
        collector.emit(used)
    }
}
