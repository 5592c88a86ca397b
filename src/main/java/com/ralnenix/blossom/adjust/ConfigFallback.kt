package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Typ-unabhängige Auswahl: [primary], sonst [fallback].
 */
fun pickConfiguration(
    primary: FeatureConfiguration?,
    fallback: FeatureConfiguration?
): FeatureConfiguration? = primary ?: fallback
