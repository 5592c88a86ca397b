/*
 * Chooses primary when present and fallback otherwise; for example, (null, B) gives B and (null,
 * null) gives null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class AccountConfigMerge13_9 {
    suspend operator fun invoke(
        primary: FeatureConfiguration?,
        fallback: FeatureConfiguration?
    ): FeatureConfiguration? {
        return primary ?: fallback
    }
}
