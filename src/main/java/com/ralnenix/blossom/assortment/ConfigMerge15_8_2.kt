/*
 * Picks one of two optional feature configurations, giving the common one priority.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigMerge15_8_2 {
    suspend operator fun invoke(
        common: FeatureConfiguration?,
        specific: FeatureConfiguration?
    ): FeatureConfiguration? {
        // A non-null common wins outright; specific is used only when common is null, and two
        // nulls yield null.
        return if (common == null) {
            specific
        } else {
            common
        }
    }
}
