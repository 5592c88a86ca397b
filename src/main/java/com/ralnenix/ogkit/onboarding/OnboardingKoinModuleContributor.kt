/*
 * Registers the onboarding feature in Koin: one JSON-backed DataStore for the onboarding state
 * under a named qualifier, a shared repository built on that store and the onboarding config flow,
 * the view model, a catalog contributor and a splash contributor. The splash contributor receives
 * the same single repository instance.
 */
package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import org.koin.core.module.dsl.viewModel
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin Module Contributor for the onboarding feature module
 *
 * @constructor Create empty Onboarding koin module contributor
 */
class OnboardingKoinModuleContributor : KoinModuleContributor {
	override fun dependencies(): List<Class<out KoinModuleContributor>> =
		listOf(BaseKoinModuleContributor::class.java)

	override fun module(): Module = module {
		// Local JSON storage of the onboarding state
		single<DataStore<OnboardingState>>(named("onboarding_state")) {
			// Kept as a single because DataStore allows only one active instance per file, and the
			// qualifier here must match the one used for the repository.
			DataStoreFactory.create(
				serializer = OnboardingStateSerializer,
				produceFile = { androidContext().dataStoreFile("onboarding_state.json") },
			)
		}
		viewModel {
			// The untyped get() calls resolve by parameter type, so their order must follow the
			// constructor.
			OnboardingViewModel(
				get(), get(), get(), get(), get(), get(),
				getConfigStateFlow<BaseUrlFeatureConfiguration>(),
				getConfigFlow<OnboardingFeatureConfig>(),
				get(), androidContext(),
			)
		}
		// Without named("onboarding_state") this lookup would not match the qualified store
		// definition.
		single { OnboardingRepository(getConfigFlow<OnboardingFeatureConfig>(), get<DataStore<OnboardingState>>(named("onboarding_state"))) }
		factory { OnboardingElementCatalogContributor() } bind ElementCatalogContributorImpl::class
		// Exposed as SplashContributor so the splash screen can look it up by that interface.
		single { OnboardingSplashContributor(get()) } withOptions {
			bind<SplashContributor>()
		}
	}

	companion object
}
