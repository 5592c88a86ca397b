/*
 * Chooses the current configuration when it is non-null and otherwise falls back to the given
 * default.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal suspend fun mergeConfigurationState(
    currentConfigurationState: FeatureConfiguration?,
    defaultConfigurationState: FeatureConfiguration
) = currentConfigurationState ?: defaultConfigurationState
