/*
 * Returns configuration when it is non-null, otherwise configuration1; if both are null the result
 * is null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

suspend fun combineConfigurations(
    configuration: FeatureConfiguration?,
    configuration1: FeatureConfiguration?,
): FeatureConfiguration? {
     return configuration ?: configuration1
}
