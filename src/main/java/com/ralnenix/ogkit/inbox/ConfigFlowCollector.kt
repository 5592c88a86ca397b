package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects nullable [FeatureConfiguration] values and forwards them to [collector]. A `null` value is replaced by
 * [defaultConfiguration], which is logged together with the configuration class selected by [classId].
 *
 * @param collector The [FlowCollector] that receives the configurations.
 * @param defaultConfiguration The [FeatureConfiguration] emitted in place of a `null` value.
 * @param classId Selects the configuration class named in the log message.
 */
public class ConfigFlowCollector(
    val collector: FlowCollector<FeatureConfiguration>,
    val defaultConfiguration: FeatureConfiguration,
    val classId: Int,
) : FlowCollector<FeatureConfiguration?> {
    /**
     * Emits [value] to the [collector], or the [defaultConfiguration] if [value] is `null`.
     *
     * @param value The [FeatureConfiguration] which should be emitted.
     */
    override suspend fun emit(value: FeatureConfiguration?) {
        // Every branch forwards the same value and fallback. classId only chooses which class the
        // log message names, so an unlisted id still emits normally.
        when(classId) {
            0 -> {
                // The run block is evaluated only when value is null. A non-null value is passed
                // on unchanged without logging, and each null emission logs once before the
                // default is emitted.
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            // Ids grouped in one branch produce identical log text, so the log cannot tell them
            // apart.
            1, 2 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${FirebaseCrashReportingFeatureConfiguration::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            3, 4, 9, 10, 13, 14 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            5, 6 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${AllowedDomainsFeatureConfiguration::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            7, 8, 11, 12, 15, 16, 17, 18 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            19, 20, 21, 22 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${DownloadFeatureConfig::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            // These ids log the same class as id 0.
            23, 24, 25, 26, 27 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
            28 -> {
                emitUrlMappingConfiguration(value)
            }
            else -> {
                // Any id not listed above, including negative ids and ids above 28, logs the same
                // class as id 28.
                collector.emit(value ?: run {
                    Timber.i("Flow for ${UrlMappingFeatureConfig::class} (including alternative names) " +
                            "emitting default instance")
                    defaultConfiguration
                })
            }
        }
    }

    /**
     * Emits [value], or the [defaultConfiguration] for [UrlMappingFeatureConfig] if [value] is `null`.
     */
    private suspend fun emitUrlMappingConfiguration(value: FeatureConfiguration?) {
        // As in emit, the default is emitted and logged only for a null value. Non-null values
        // reach the collector untouched.
        collector.emit(value ?: run {
            Timber.i("Flow for ${UrlMappingFeatureConfig::class} (including alternative names) " +
                    "emitting default instance")
            defaultConfiguration
        })
    }
}
