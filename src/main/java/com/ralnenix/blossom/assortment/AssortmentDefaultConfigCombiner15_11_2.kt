package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration, falling back to the second.
class AssortmentDefaultConfigCombiner15_11_2 : suspend (
    FeatureConfiguration?,
    FeatureConfiguration?,
) -> FeatureConfiguration? {
    /**
     * Returns null only when both are null. A non-null remote always wins, whatever local holds.
     */
    override suspend fun invoke(
        remote: FeatureConfiguration?,
        local: FeatureConfiguration?,
    ): FeatureConfiguration? = remote ?: local
}
