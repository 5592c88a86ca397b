/*
 * Combines two nullable configurations by preferring the first; for example, (null, B) gives B,
 * and it gives null only when both are null.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigTransform0 : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    override suspend fun invoke(a: FeatureConfiguration?, b: FeatureConfiguration?) = a ?: b
}
