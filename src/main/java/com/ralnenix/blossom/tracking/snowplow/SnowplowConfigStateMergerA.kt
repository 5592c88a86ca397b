/*
 * Prefers the first configuration and uses the second only when the first is null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class SnowplowConfigStateMergerA {

    @Suppress("unused", "UNUSED_PARAMETER")
    suspend operator fun invoke(first: FeatureConfiguration?, second: FeatureConfiguration?): FeatureConfiguration? {
        return first ?: second
    }
}
