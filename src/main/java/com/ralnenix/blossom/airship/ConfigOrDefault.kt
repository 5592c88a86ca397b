/*
 * Returns the given configuration, else the default; null only when both are null.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigOrDefault {
    suspend operator fun invoke(
        featureConfiguration: FeatureConfiguration?,
        default: FeatureConfiguration?
    ) = featureConfiguration ?: default
}
