/*
 * Prefers the first configuration and falls back to the second, which may itself be null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal fun pickConfiguration(
    config1: FeatureConfiguration?,
    config2: FeatureConfiguration?,
): FeatureConfiguration? = config1 ?: config2
