/*
 * Merges the configuration streams of several contributors into one shared map from feature name
 * to JSON and tells base url callbacks when that feature's object changes. Each contributor's flow
 * is merged with a delayed null default. Because combine needs a value from every flow, the
 * default keeps a slow or silent contributor from holding back the result. The per-contributor
 * lists are then folded in ascending priority order, with null entries dropped.
 */
package com.ralnenix.ogkit.base.configuration

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.appkit.base.lenientJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ConfigurationRepository(
  contributors: List<ConfigurationContributor>,
  val baseUrlWillChangeCallbacks: List<BaseUrlWillChangeCallback>,
  val coroutineScope: CoroutineScope,
) {
  /**
   * Replays the latest merged map to new collectors. Sharing starts eagerly in coroutineScope, so
   * upstream collection begins during construction.
   */
  val configuration: SharedFlow<Map<String, JsonElement>>

  init {
    require(contributors.isNotEmpty()) { "At least one ConfigurationContributor required!" }

    Timber.i("All configuration contributors: $contributors")

    val partialConfigurations =
      combine(
        contributors.sortedBy {
          // Ascending priority order matters: the fold below lets later entries overwrite earlier
          // keys, so a higher priority wins per feature.
          it.priority
        }.map { contributor ->
          // Started right away; cancelled once the contributor delivers its own configuration.
          val deferredDefaultValue = coroutineScope.async { delay(contributorEmissionTimeout); null }
          // Emits null after contributorEmissionTimeout unless the contributor emits first. For
          // example, a contributor that is silent for 500 ms contributes null, and the fold below
          // skips it.
          val defaultValueFlow: Flow<List<PartialConfiguration>?> =
            flow {
              try {
                emit(deferredDefaultValue.await())
              } catch (throwable: Throwable) {
                // A failed or cancelled default value emits nothing.
              }
            }

          // The contributor's later emissions still replace the null default in combine. A
          // contributor that fails or completes empty keeps whatever it last supplied, or the null
          // default.
          merge(
            contributor.partialConfigurations.catch { throwable ->
              Timber.e(throwable, "Configuration contributor failed: $contributor")
            }.onEmpty {
              Timber.w("Configuration contributor emitted nothing: $contributor")
            }.onEach {
              // Cancelling makes await throw, so defaultValueFlow ends without emitting. Once the
              // default has already emitted, this has no effect.
              deferredDefaultValue.cancel()
            },
            defaultValueFlow,
          )
        },
      ) { configuredValuesPerContributor ->
        configuredValuesPerContributor.toList()
      }.map { configuredValuesPerContributor ->
        configuredValuesPerContributor.fold(mapOf<String, JsonElement?>()) { all, configuration ->
          configuration?.let {
            // Copy all feature configurations from the current contributor to the result.
            it.fold(all) { allFeaturesCurrent, partial ->
              allFeaturesCurrent + (partial.featureName to allFeaturesCurrent[partial.featureName].mergedWith(partial))
            }
          } ?: all // Skip null configuration.
        }
      }.map { result ->
        result.filterValues {
          // Features whose merged value is null are dropped here, which is what lets
          // requireNotNull below succeed.
          it != null
        }.mapValues {
          requireNotNull(it.value).withCustomLifted()
        }
      }

    val baseUrlFeatureId = BaseUrlFeatureConfiguration().identifier
    // State carried across emissions, so callbacks run only when the base url object differs from
    // the last one handled.
    var currentBaseUrlJsonObject: JsonObject? = null

    // distinctUntilChanged stops a re-emitted equal map from reaching collectors or the base url
    // check.
    configuration =
      partialConfigurations
        .distinctUntilChanged()
        .onEach {
          // Call base url change listeners
          (it[baseUrlFeatureId] as JsonObject?)?.takeIf { new ->
            new != currentBaseUrlJsonObject
          }?.let { new ->
            lenientJson.decodeFromJsonElement(BaseUrlFeatureConfiguration.serializer(), new).let { baseUrlConfig ->
              baseUrlWillChangeCallbacks.forEach { callback ->
                callback.baseUrlWillChangeTo(baseUrlConfig)
              }
            }
            // Set only after decoding and every callback return. If either throws, the old object
            // remains and the same object counts as new next time.
            currentBaseUrlJsonObject = new
          }
        }.shareIn(
          scope = coroutineScope,
          started = SharingStarted.Eagerly,
          replay = 1,
        )
  }

  /**
   * Decodes the entry for key on each emission and yields null when the key is absent. Decoding
   * errors reach the collector.
   */
  fun <T> getOrNull(
    key: String,
    serializer: KSerializer<T>,
  ): Flow<T?> =
    configuration.map { featureConfigurations ->
      featureConfigurations[key]?.let { lenientJson.decodeFromJsonElement(serializer, it) }
    }

  companion object {
    /**
     * Applies separately to each contributor, all counted from construction.
     */
    val contributorEmissionTimeout: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
  }
}
