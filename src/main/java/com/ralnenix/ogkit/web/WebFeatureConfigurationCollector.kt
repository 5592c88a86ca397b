/*
 * Adapts a flow of nullable feature configurations to a downstream collector that takes only
 * non-null ones, putting a fixed default in place of each null and logging which configuration
 * type fell back. The integer id serves only to pick the class named in that log line.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.tracking.api.TrackingFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.reflect.KClass

class WebFeatureConfigurationCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
    private val classId: Int
) : FlowCollector<FeatureConfiguration?> {

    // Forwards each configuration, replacing a missing one with the default instance.
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(
            if(value == null) {
                // Logged on every null, so repeated missing values each leave a log entry.
                Timber.i("Flow for ${classId.kClassFor()} (including alternative names) emitting default instance")
                // The same stored default reference is emitted for every null.
                defaultConfiguration
            } else {
                value
            }
        )
    }

    // Configuration type named in the log message for each collector variant.
    private fun Int.kClassFor(): KClass<out FeatureConfiguration> {
        // For example, id 12 falls in 7..14 and logs AppUpdateFeatureConfiguration, while unlisted
        // ids such as 1 or 15 log BaseUrlFeatureConfiguration.
        return when(this) {
            3, 4, 18, 19 -> BasicAuthFeatureConfiguration::class
            5, 6 -> TrackingFeatureConfiguration::class
            in 7..14 -> AppUpdateFeatureConfiguration::class
            16, 17, 20, 21 -> WebFeatureConfiguration::class
            else -> BaseUrlFeatureConfiguration::class
        }
    }

}
