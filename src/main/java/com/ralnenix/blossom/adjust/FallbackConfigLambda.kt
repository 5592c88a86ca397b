/*
 * Returns the first configuration, or the fallback when the first is null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class FallbackConfigLambda {
  suspend operator fun invoke(
    configuration: FeatureConfiguration?,
    fallback: FeatureConfiguration?
  ) = configuration ?: fallback
}
