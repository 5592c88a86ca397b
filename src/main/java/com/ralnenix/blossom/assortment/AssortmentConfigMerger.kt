/*
 * Chooses between two optional feature configurations, preferring the primary whenever it is
 * non-null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class AssortmentConfigMerger {
    suspend operator fun invoke(primary: FeatureConfiguration?, secondary: FeatureConfiguration?): FeatureConfiguration? {
        // If both are null, null is returned.
        return primary ?: secondary
    }
}
