package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class DealsConfigFlowMerger8 {
    // Prefers the first configuration and falls back to the second one
    fun merge(
        optionalRemote: FeatureConfiguration?,
        local: FeatureConfiguration?
    ): FeatureConfiguration? {
        // A non-null remote value wins even when local is set; both null gives null.
        return optionalRemote ?: local
    }
}
