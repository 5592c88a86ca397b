/*
 * Returns the stored configuration when it is non-null, otherwise falls back to the supplied
 * default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigFlowFallback {
    suspend operator fun invoke(
        storeState: FeatureConfiguration?,
        default: FeatureConfiguration
    ): FeatureConfiguration = storeState ?: default
}
