package com.ralnenix.blossom.settings

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Combines the values of two flows: the current configuration if present, otherwise the alternative one.
 */
val flowWithAlternativeName: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? =
    { currentConfig, alternativeConfig ->
        currentConfig ?: alternativeConfig
    }
