package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Returns [configuration], or [fallback] when it is null.
 */
public class ConfigStateFlowDefault22Fallback {
   /**
    * The fallback may also be null, so the result is null only when both arguments are null.
    */
   public suspend operator fun invoke(
      configuration: FeatureConfiguration?,
      fallback: FeatureConfiguration?,
   ): FeatureConfiguration? = if (configuration == null) fallback else configuration
}
