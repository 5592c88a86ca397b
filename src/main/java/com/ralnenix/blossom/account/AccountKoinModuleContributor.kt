package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Publishes three configuration flows, each built so that a missing or null configuration reaches
 * consumers as its empty default.
 */
class AccountKoinModuleContributor : KoinModuleContributor {
  override fun module(): Module = module {

    // Account configuration, falling back to the default instance when none is configured
    single<Flow<FeatureConfiguration?>>(named("accountConfiguration")) {
      val source = configurationFlow("com.ralnenix.blossom.account.AccountFeatureConfiguration")
      val merge = AccountStateMerge()
      // Never emits null: a missing or null value becomes emptyAccountFeatureConfiguration, so the
      // merge below always returns this left side.
      val primary = flow { source.collect(AccountStateCollector(collector = this, defaultConfiguration = emptyAccountFeatureConfiguration)) }
      // combine emits nothing until both flows have emitted once, then again on every change of
      // either; with flowOf(null) as source the result is one default.
      val merged = combine(primary, source) { left, right -> merge(left, right) }
      // The outer collector keeps the published flow free of null whatever the merge returns.
      flow { merged.collect(AccountStateCollector(collector = this, defaultConfiguration = emptyAccountFeatureConfiguration)) }
    }

    // Same pipeline as accountConfiguration, built from the B collector and merge.
    single<Flow<FeatureConfiguration?>>(named("accountConfigurationState")) {
      val source = configurationFlow("com.ralnenix.blossom.account.AccountFeatureConfiguration")
      val merge = AccountStateMergeB()
      val primary = flow { source.collect(AccountStateCollectorB(collector = this, defaultConfiguration = emptyAccountFeatureConfiguration)) }
      val merged = combine(primary, source) { left, right -> merge(left, right) }
      flow { merged.collect(AccountStateCollectorB(collector = this, defaultConfiguration = emptyAccountFeatureConfiguration)) }
    }

    // Base URL configuration, falling back to the default instance when none is configured
    single<Flow<FeatureConfiguration?>>(named("baseUrlConfiguration")) {
      val source = configurationFlow("com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration")
      val merge = BaseUrlMerge()
      val primary = flow { source.collect(BaseUrlCollector(collector = this, defaultConfiguration = emptyBaseUrlFeatureConfiguration)) }
      val merged = combine(primary, source) { left, right -> merge(left, right) }
      // The inner stage uses BaseUrlCollector and this outer one BaseUrlCollectorB; both emit the
      // same default.
      flow { merged.collect(BaseUrlCollectorB(collector = this, defaultConfiguration = emptyBaseUrlFeatureConfiguration)) }
    }
  }

  // Configuration flow registered under the given name, or a single null when there is none
  private fun Scope.configurationFlow(name: String): Flow<FeatureConfiguration?> =
    getOrNull<Flow<FeatureConfiguration?>>(named(name)) ?: flowOf(null)
}
