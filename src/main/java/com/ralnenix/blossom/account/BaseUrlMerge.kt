/*
 * Returns the left configuration when it is non-null, otherwise the right one; the result is null
 * only when both are.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class BaseUrlMerge {
  suspend operator fun invoke(
    left: FeatureConfiguration?,
    right: FeatureConfiguration?,
  ): FeatureConfiguration? = left ?: right
}
