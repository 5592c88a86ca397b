package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.ogkitcompat.main.mainModule
import com.ralnenix.blossom.ogkitcompat.shop.extShopModule
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingState
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.module

class AppKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<KClass<out KoinModuleContributor>> =
        listOf(NavigationKoinModuleContributor::class)

    override fun modules(): List<Module> =
        listOf(
            mainModule,
            module {
                // A single instance keeps one DataStore per file; DataStore must not have two
                // active instances on the same file.
                single<DataStore<OnboardingState>> {
                    // The same default is used for an unread file and for a corrupt one, so both
                    // read back as a fresh state.
                    val defaultState = OnboardingState()
                    DataStoreFactory.create(
                        serializer = OnboardingStateSerializer(defaultState),
                        corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback(defaultState)),
                        produceFile = DataStoreFileProvider(androidContext(), "onboarding_state.json"),
                    )
                }
                // The "onboarding" value wins and "onboardingAlternative" is used only when it is
                // null. When both are null, OnboardingFeatureConfig() is emitted.
                factory<Flow<FeatureConfiguration>> {
                    ConfigFlow(
                        combine(
                            get<Flow<FeatureConfiguration?>>(named("onboarding")),
                            get<Flow<FeatureConfiguration?>>(named("onboardingAlternative")),
                            ConfigFallback(),
                        ),
                        OnboardingFeatureConfig(),
                    )
                }
            },
            extShopModule,
            module(createdAtStart = true) {
                // createdAtStart builds PostCreateSetup when Koin starts, not on first lookup.
                single { new(::PostCreateSetup) }
            },
        )
}
