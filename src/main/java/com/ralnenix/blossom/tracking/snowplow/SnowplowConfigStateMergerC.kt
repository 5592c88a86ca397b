/*
 * Yields the first configuration if non-null, else the second, which may itself be null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class SnowplowConfigStateMergerC {

    @Suppress("unused", "UNUSED_PARAMETER")
    suspend operator fun invoke(first: FeatureConfiguration?, second: FeatureConfiguration?): FeatureConfiguration? {
        return first ?: second
    }
}
