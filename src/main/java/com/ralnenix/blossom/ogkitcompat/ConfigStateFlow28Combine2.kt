package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * A combiner for two FeatureConfigurations.
 */
internal object ConfigStateFlow28Combine2
{
    /**
     * Returns the first configuration, or the second one if the first is *null*.
     */
    suspend fun combine(
        upperConfiguration: FeatureConfiguration?,
        lowerConfiguration: FeatureConfiguration?
    ): FeatureConfiguration? {
        // Upper wins even when lower is set; if both are null the result is null, not a default.
        return upperConfiguration ?: lowerConfiguration
    }
}
