package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Returns the first configuration if it is non-null, otherwise the second one.
 */
class ConfigFlowDefaultMerge : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    override suspend operator fun invoke(
        f1: FeatureConfiguration?,
        f2: FeatureConfiguration?
    ): FeatureConfiguration? {
        // f1 wins whenever it is non-null. Null results only when both are null, e.g. (null, null)
        // gives null.
        return f1 ?: f2
    }
}
