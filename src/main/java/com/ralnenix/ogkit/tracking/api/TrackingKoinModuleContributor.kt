package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

public class TrackingKoinModuleContributor : KoinModuleContributor {
  /**
   * Each call builds a new Module holding the tracking definitions.
   */
  override fun module(): Module = org.koin.dsl.module {
    trackingDefinitions()
  }

  private companion object
}
