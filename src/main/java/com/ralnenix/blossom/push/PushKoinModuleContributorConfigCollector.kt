/*
 * Wraps a downstream collector of nullable feature configurations and replaces each null emission
 * with a fixed default before passing it on.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Forwards each configuration, substituting the default instance when none is present.
public class PushKoinModuleContributorConfigCollector(
  private val collector: FlowCollector<FeatureConfiguration?>,
  private val defaultConfiguration: FeatureConfiguration?,
) : FlowCollector<FeatureConfiguration?> {
  override suspend fun emit(`value`: FeatureConfiguration?) {
    // The also block runs only when value is null, so each substitution is logged once. A null
    // default still forwards null.
    val result = `value` ?: defaultConfiguration.also {
      Timber.i(
        "Flow for ${PushPermissionDialogFeatureConfig::class} (including alternative names) emitting default instance"
      )
    }
    collector.emit(result)
  }
}
