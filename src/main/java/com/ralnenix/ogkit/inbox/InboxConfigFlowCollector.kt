/*
 * Adapts an upstream flow of feature configurations for a downstream collector. Each value passed
 * to emit is cast to FeatureConfiguration, a null is swapped for the default instance given at
 * construction, and the result is forwarded to the wrapped collector. The integer classId, fixed
 * at construction, only picks which configuration class is named in the info log written when the
 * default is used. The cast, the substitution and the forwarding are the same in every branch. One
 * instance keeps one classId for its lifetime, so a different log label needs a new collector.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.ExternalBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.InAppBrowserFeatureConfiguration
import com.ralnenix.ogkit.network.SessionFeatureConfiguration
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Decorator around another FlowCollector that holds no mutable state: collector receives every
 * forwarded value, defaultConfiguration is the single reference emitted for each null, and classId
 * only chooses the log label, so emissions are handled independently of each other.
 */
class InboxConfigFlowCollector(
  private val collector: FlowCollector<Any?>,
  private val defaultConfiguration: FeatureConfiguration,
  private val classId: Int
  ) : FlowCollector<Any?> {
  /**
   * Runs once per upstream value and returns only after the wrapped collector's emit returns, so a
   * slow downstream also holds back the upstream producer; an exception from the cast or from the
   * downstream emit propagates out of this call to the flow that invoked it.
   */
  override suspend fun emit(value: Any?) {
    // classId selects the feature configuration this collector forwards; a null value is replaced by the default
    when (classId) {
      // Ids 0 through 3 all log the InboxFeatureConfig label; from 4 on, labels come in pairs of
      // consecutive ids, for example 4 and 5 both name BaseUrlFeatureConfiguration.
      0 -> {
        // The nullable cast lets null through unchanged, while a non-null value that is not a
        // FeatureConfiguration throws ClassCastException here, before anything is logged or
        // emitted.
        var config = value as FeatureConfiguration?
        if (config == null) {
          // Only the null case logs, so the log records just the emissions where the default was
          // substituted; a real configuration goes downstream without a message.
          Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
          // The stored default reference is emitted as it is, so every null arriving at this
          // collector yields that same object downstream.
          config = defaultConfiguration
        }
        // After the null check, config is smart-cast to non-null, so this class never passes null
        // to the wrapped collector even though that collector accepts Any?.
        collector.emit(config)
      }
      1 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      2 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      3 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      // Example: with classId 4 and a null value, the log names BaseUrlFeatureConfiguration and
      // defaultConfiguration is emitted; with a non-null configuration the same value is passed
      // through with no log line.
      4 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      5 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      6 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      7 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      8 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      9 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      10 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      11 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      // Ids 12 and 13 name InAppBrowserFeatureConfiguration, and 14 and 15 name
      // ExternalBrowserFeatureConfiguration; the emitted value does not depend on which label is
      // chosen.
      12 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${InAppBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      13 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${InAppBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      14 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${ExternalBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      15 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${ExternalBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      16 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      17 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      18 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      19 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      20 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      21 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      // Ids 22 and 23 label SessionFeatureConfiguration, while 26 and 27 further down label
      // BasicAuthFeatureConfiguration; the BaseUrl and BottomNavigation labels recur in several
      // other pairs.
      22 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${SessionFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      23 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${SessionFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      24 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      25 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      26 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BasicAuthFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      27 -> {
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${BasicAuthFeatureConfiguration::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        collector.emit(config)
      }
      // Id 28 delegates to emitOnboarding, which casts, substitutes and logs the
      // OnboardingFeatureConfig label exactly as the else branch below does.
      28 -> emitOnboarding(value)
      else -> {
        // Reached by any classId outside 0 to 28, including negative ids; for example, classId 42
        // or -1 with a null value logs the OnboardingFeatureConfig label and emits the default.
        var config = value as FeatureConfiguration?
        if (config == null) {
          Timber.i("Flow for ${OnboardingFeatureConfig::class} (including alternative names) emitting default instance")
          config = defaultConfiguration
        }
        // As in every branch, this suspends until the wrapped collector has taken the value.
        collector.emit(config)
      }
    }
  }

  /**
   * Handles one value for id 28 with the same cast, null substitution and forwarding as the inline
   * branches, naming the onboarding configuration class in its log message.
   */
  private suspend fun emitOnboarding(value: Any?) {
    var config = value as FeatureConfiguration?
    if (config == null) {
      // The ::class template renders the KClass's string form, so the message names the
      // configuration class rather than describing the substituted instance.
      Timber.i("Flow for ${OnboardingFeatureConfig::class} (including alternative names) emitting default instance")
      config = defaultConfiguration
    }
    // Forwards either the received configuration or the default, never null, and returns once the
    // downstream collector is done with it.
    collector.emit(config)
  }
}
