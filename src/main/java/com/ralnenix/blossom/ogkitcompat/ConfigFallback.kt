package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second
class ConfigFallback : suspend (
    FeatureConfiguration?,
    FeatureConfiguration?
) -> FeatureConfiguration? {
    /**
     * Only null triggers the fallback. When both inputs are null, the result is null.
     */
    override suspend fun invoke(
        remote: FeatureConfiguration?,
        local: FeatureConfiguration?
    ): FeatureConfiguration? = remote ?: local
}
