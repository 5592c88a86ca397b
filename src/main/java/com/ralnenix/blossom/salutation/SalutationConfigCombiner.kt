/*
 * Prefers the first configuration and falls back to the second; the result is null only when both
 * are null.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

object SalutationConfigCombiner {
    fun combine(firstSelection: FeatureConfiguration?, secondSelection: FeatureConfiguration?): FeatureConfiguration? = firstSelection ?: secondSelection
}
