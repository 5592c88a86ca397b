/*
 * Forwards a nullable configuration flow to a collector that takes only non-null values, replacing
 * each null with the supplied default and logging an info message that names a configuration type
 * chosen from classId.
 */
package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
    private val classId: Int
) : FlowCollector<FeatureConfiguration?> {

    /**
     * Computed again on each access, and read only when logging. Any classId not listed, such as
     * 22 or -1, falls to ReviewFeatureConfiguration.
     */
    private val logType: KClass<out FeatureConfiguration>
        get() = when (classId) {
            // Push notifications
            0, 5, 8, 9, 12, 13, 16, 17, 18, 19 -> PushFeatureConfiguration::class

            // Onboarding
            1, 2 -> OnboardingFeatureConfig::class

            // Base URL
            3, 4 -> BaseUrlFeatureConfiguration::class

            // URL mapper
            6, 7, 14, 15 -> UrlMappingFeatureConfig::class

            // Push Promotion
            10, 11, 20, 21 -> PushPromotionFeatureConfiguration::class

            else -> ReviewFeatureConfiguration::class
        }

    override suspend fun emit(value: FeatureConfiguration?) {
        // The also block runs only when value is null, so the log appears only on fallback. For
        // example, classId 3 with a null value logs BaseUrlFeatureConfiguration and emits
        // defaultConfiguration.
        collector.emit(value ?: defaultConfiguration.also {
            Timber.i("Flow for ${logType} (including alternative names) emitting default instance")
        })
    }
}
