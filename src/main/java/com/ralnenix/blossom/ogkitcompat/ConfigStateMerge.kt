package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/** Prefers the custom configuration and falls back to the blossom one. */
class ConfigStateMerge {
    /**
     * Null only when both inputs are null; a non-null custom always wins, even if blossom is set.
     */
    suspend operator fun invoke(custom: FeatureConfiguration?, blossom: FeatureConfiguration?) =
        custom ?: blossom
}
