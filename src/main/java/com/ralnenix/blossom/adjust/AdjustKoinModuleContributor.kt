package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import org.koin.core.module.Module
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Registers the Adjust tracking and base URL configurations, plus flows that never emit null.
 */
class AdjustKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // A factory, so every lookup builds a new instance; the bind also makes it resolvable as
        // FeatureConfiguration.
        factory<AdjustTrackingFeatureConfiguration?> {
            createClassBoundaryFeatureConfig<AdjustTrackingFeatureConfiguration, AdjustTrackingFeatureConfiguration>(
                application = get(),
                target = AdjustTrackingFeatureConfiguration::class,
            )
        } bind FeatureConfiguration::class

        // Upstream nulls become the fallback default. The qualifier must match the one resolved
        // below.
        factory {
            AdjustConfigStateFlowSecond(
                getFeatureConfigStateFlow<AdjustTrackingFeatureConfiguration?>(
                    AdjustTrackingFeatureConfiguration::class
                ),
                AdjustTrackingFeatureConfigForFallback().toDefault()
            )
        } bind Flow::class withOptions { named("AdjustConfigSecond") }

        // take(1) completes after the first configuration. The cast throws if that value is
        // another type.
        factory {
            get<Flow<FeatureConfiguration>>(
                qualifier = named("AdjustConfigSecond")
            ).map { it as AdjustTrackingFeatureConfiguration }.take(1)
        }

        factory<BaseUrlFeatureConfiguration?> {
            createClassBoundaryFeatureConfig<BaseUrlFeatureConfiguration, BaseUrlFeatureConfiguration>(
                application = get(),
                target = BaseUrlFeatureConfiguration::class,
            )
        } bind FeatureConfiguration::class

        // Same pattern as the Adjust flow, under the "BaseUrlConfigSecond" qualifier.
        factory {
            BaseUrlConfigStateFlowSecond(
                getFeatureConfigStateFlow<BaseUrlFeatureConfiguration?>(
                    BaseUrlFeatureConfiguration::class
                ),
                BaseUrlFeatureConfiguration().toDefault()
            )
        } bind Flow::class withOptions { named("BaseUrlConfigSecond") }
    }
}
