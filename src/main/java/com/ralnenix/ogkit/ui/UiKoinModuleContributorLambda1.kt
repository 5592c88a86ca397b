/*
 * Builds the objects that a Koin container hands out for the theme, onboarding, printing, push
 * opt-in, app review, sharing, splash, tenant selection and tracking features, choosing the
 * definition by the integer id fixed at construction. Most branches resolve their collaborators
 * from the same scope, so definitions form chains: the tracking DataStore (24) feeds a local data
 * source (25), a consent object (26) and a dealer (27). Remote feature settings come through the
 * private configFlow extension, which merges a primary key, any alternative keys and a default
 * into one flow. Several branches freeze that flow into a StateFlow that is collected eagerly in
 * the scope's coroutine scope. Two branches build JSON-file DataStores that fall back to a fixed
 * default state when the file content cannot be decoded.
 */
package com.ralnenix.ogkit.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.impl.AutoMigration_19_20

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.AppSchemeProvider
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingViewModel
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import com.ralnenix.ogkit.push.ui.PushCheckoutCompletedHandler
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.DefaultCustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.review.AppReviewCheckoutCompletedHandler
import com.ralnenix.ogkit.review.AppReviewPermission
import com.ralnenix.ogkit.review.AppReviewUrlHandler
import com.ralnenix.ogkit.review.CoolDownPermission
import com.ralnenix.ogkit.review.PlayStoreInAppReview
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashDeepLinkProvider
import com.ralnenix.ogkit.splash.SplashViewModel
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingFeatureConfiguration
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import com.ralnenix.ogkit.ui.theme.DefaultOGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration

import java.io.InputStream
import java.io.OutputStream

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definitions of several feature modules, the one to run chosen by [id].
 */
public class UiKoinModuleContributorLambda1 public constructor(private val id: Int) : Function2<Scope, ParametersHolder, Any>
{
	/**
	 * Returns the object for the definition numbered id, building its dependencies by lookup in
	 * scope; only branch 8 reads the parameter holder.
	 */
	override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		// Any id outside 0 to 28, negative ones included, falls to the else branch and yields an
		// OGThemeProvider.
		return when (id) 
		{
			28 -> 
			{
				// getAll collects every TrackingService definition visible from this scope, in the
				// order Koin returns them.
				val dependencies = scope.getAll<TrackingService>()
				// Holds the runtime classes already taken, so with services a1, b, a2 where a1 and
				// a2 share a class, the result is a1, b and first-seen order is kept.
				val isEnabled: MutableSet<KClass<out Any>> = mutableSetOf<KClass<out Any>>()
				val isEnabledServices: MutableList<Any> = mutableListOf<Any>()
				// keeps only the first service of each concrete type
				for (dependency in dependencies) if (isEnabled.add(dependency::class)) isEnabledServices.add(dependency)
				// The deduplicated list is handed as is to AutoMigration_19_20, and that object is
				// the result of this definition.
				AutoMigration_19_20(isEnabledServices)
			}		
			// Needs TrackingConsent from branch 26, so resolving it walks the chain 26, 25, 24.
			27 -> createTrackingDealer(scope, parameterHolder)
			26 -> createTrackingConsent(scope, parameterHolder)
			25 -> createTrackingConsentLocalDataSource(scope, parameterHolder)
			// Provides the unqualified DataStore<TrackingConsentState> that branch 25 looks up.
			24 -> createTrackingDataStore(scope, parameterHolder)
			23 -> createTenantSelectionViewModel(scope, parameterHolder)
			22 -> 
			{
				// BlossomSplashConfig is shared with the onboarding view model of branch 1.
				val blossomSplashConfig: BlossomSplashConfig = scope.get<BlossomSplashConfig>()
				val sessionRepository: SessionRepository = scope.get<SessionRepository>()
				val activityListener: ActivityListener = scope.get<ActivityListener>()
				val splashDeepLinkProvider: SplashDeepLinkProvider = scope.get<SplashDeepLinkProvider>()
				SplashViewModel(blossomSplashConfig, sessionRepository, activityListener, splashDeepLinkProvider)
			}		
			21 -> 
			{
				val tenantHostAssociationProvider: TenantHostAssociationProvider = scope.get<TenantHostAssociationProvider>()
				// Branch 21 supplies the SplashDeepLinkProvider that branch 22 passes to
				// SplashViewModel.
				SplashDeepLinkProvider(tenantHostAssociationProvider)
			}		
			20 -> 
			{
				val activityListener: ActivityListener = scope.get<ActivityListener>()
				Sharing(activityListener)
			}		
			19 -> createAppReviewUrlHandler(scope, parameterHolder)
			18 -> 
			{
				// dolat is the PlayStoreInAppReview built by branch 17.
				val dolat: PlayStoreInAppReview = scope.get<PlayStoreInAppReview>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val reviewFeatureConfigurationFlow: Flow<ReviewFeatureConfiguration> = configurationRepository.configFlow<ReviewFeatureConfiguration>()
				// SharingStarted.Eagerly starts collecting at once in the scope's coroutine scope,
				// and the state holds a reflectively built default until the first remote value
				// arrives; createInstance throws IllegalArgumentException if the class has no
				// constructor callable without arguments.
				val reviewFeatureConfigurationState: StateFlow<ReviewFeatureConfiguration> = reviewFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance())
				AppReviewCheckoutCompletedHandler(dolat, reviewFeatureConfigurationState)
			}		
			17 -> 
			{
				// The ReviewManager comes from branch 14.
				val reviewManager: ReviewManager = scope.get<ReviewManager>()
				val scopeCoroutine: CoroutineScope = scope.getCoroutineScope()
				val activityListener: ActivityListener = scope.get<ActivityListener>()
				val appReviewPermission: AppReviewPermission = scope.get<AppReviewPermission>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				// Here the review settings go in as a plain Flow, not as a StateFlow, so no
				// current value is held by this branch.
				PlayStoreInAppReview(reviewManager, scopeCoroutine, activityListener, appReviewPermission, configurationRepository.configFlow<ReviewFeatureConfiguration>())
			}		
			16 -> 
			{
				// Resolved by the qualifier "coolDownAppReviewPermission"; branch 15 builds a
				// preferences store backed by a file of that same name.
				val dataStore: DataStore<Preferences> = scope.get<DataStore<Preferences>>(named("coolDownAppReviewPermission"))
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val reviewFeatureConfigurationFlow: Flow<ReviewFeatureConfiguration> = configurationRepository.configFlow<ReviewFeatureConfiguration>()
				val reviewFeatureConfigurationState: StateFlow<ReviewFeatureConfiguration> = reviewFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance())
				CoolDownPermission(dataStore, reviewFeatureConfigurationState)
			}		
			// The file lambda runs lazily when the store first touches disk. DataStore allows one
			// active instance per file in a process, so a second store on this file fails on use.
			15 -> PreferenceDataStoreFactory.create { scope.androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") }
			14 -> 
			{
				val context: Context = scope.get<Context>()
				// Returns the Play review manager bound to the given context.
				ReviewManagerFactory.create(context)
			}			
			13 -> 
			{
				val pushOptInLocalDataSource: PushOptInLocalDataSource = scope.get<PushOptInLocalDataSource>()
				val pushSystemDataSource: PushSystemDataSource = scope.get<PushSystemDataSource>()
				// Joins the saved opt-in store of branch 11 with the system-side source of branch
				// 12.
				PushOptInRepository(pushOptInLocalDataSource, pushSystemDataSource)
			}		
			12 -> 
			{
				val pushFeatureConfigurationDolat: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val pushFeatureConfigurationFlow: Flow<PushFeatureConfiguration> = pushFeatureConfigurationDolat.configFlow<PushFeatureConfiguration>()
				// androidContext throws if no Android context was registered when Koin was
				// started.
				PushSystemDataSource(pushFeatureConfigurationFlow, scope.androidContext())
			}		
			11 -> 
			{
				// Looked up under the qualifier "push_opt_in"; branch 10 builds a store of this
				// type backed by pushOptInDataStore.json.
				val dataStore: DataStore<SavedPushOptInState> = scope.get<DataStore<SavedPushOptInState>>(named("push_opt_in"))
				PushOptInLocalDataSource(dataStore, scope.androidContext())
			}		
			10 -> 
			{
				val context: Context = scope.androidContext()
				// All three fields null; this one value is both the result before anything is
				// written and the replacement for an unreadable file.
				val state: SavedPushOptInState = SavedPushOptInState(null, null, null)
				DataStoreFactory.create(
					serializer = object : Serializer<SavedPushOptInState>
					{
						override val defaultValue: SavedPushOptInState = state

						// Reads the whole file into memory as UTF-8 text; a SerializationException
						// becomes a CorruptionException, which DataStore routes to the corruption
						// handler.
						override suspend fun readFrom(input: InputStream): SavedPushOptInState =
							try { Json.decodeFromString(SavedPushOptInState.serializer(), input.readBytes().decodeToString()) }
							catch (e: SerializationException) { throw CorruptionException("Cannot read push opt-in state.", e) }

						override suspend fun writeTo(t: SavedPushOptInState, output: OutputStream)
						{
							// Writes the entire state as one UTF-8 JSON document on every update.
							output.write(Json.encodeToString(SavedPushOptInState.serializer(), t).encodeToByteArray())
						}
					},
					corruptionHandler = ReplaceFileCorruptionHandler { state },
					migrations = emptyList(),
					produceFile = { context.dataStoreFile("pushOptInDataStore.json") },
				)
			}		
			9 -> 
			{
				val pushOptInRepository: PushOptInRepository = scope.get<PushOptInRepository>()
				val navigator: Navigator = scope.get<Navigator>()
				val pushProvider: PushProvider = scope.get<PushProvider>()
				val trackingDealer: TrackingDealer = scope.get<TrackingDealer>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val pushFeatureConfigurationFlow: Flow<PushFeatureConfiguration> = configurationRepository.configFlow<PushFeatureConfiguration>()
				// The repository is looked up again for the URL mapping flow; each configFlow call
				// builds its own independent flow.
				val urlFeatureConfigurationDolat: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val urlMappingFeatureConfigFlow: Flow<UrlMappingFeatureConfig> = urlFeatureConfigurationDolat.configFlow<UrlMappingFeatureConfig>()
				PushSettingsViewModel(pushOptInRepository, navigator, pushProvider, trackingDealer, pushFeatureConfigurationFlow, urlMappingFeatureConfigFlow)
			}		
			8 -> 
			{
				val pushOptInRepository: PushOptInRepository = scope.get<PushOptInRepository>()
				val navigator: Navigator = scope.get<Navigator>()
				val trackingDealer: TrackingDealer = scope.get<TrackingDealer>()
				// Supplied by the caller at injection time; if the holder has no value of this
				// type, Koin throws instead of using a default.
				val args: PushOptInNavArgs.Type = parameterHolder.get<PushOptInNavArgs.Type>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val urlMappingFeatureConfigFlow: Flow<UrlMappingFeatureConfig> = configurationRepository.configFlow<UrlMappingFeatureConfig>()
				val urlFeatureConfigurationDolat: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val pushFeatureConfigurationFlow: Flow<PushFeatureConfiguration> = urlFeatureConfigurationDolat.configFlow<PushFeatureConfiguration>()
				val pushPromotionConfigurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val pushPromotionFeatureConfigurationFlow: Flow<PushPromotionFeatureConfiguration> = pushPromotionConfigurationRepository.configFlow<PushPromotionFeatureConfiguration>()
				// All three settings are plain flows, each falling back to its default through
				// configFlow.
				PushOptInViewModel(pushOptInRepository, navigator, trackingDealer, args, urlMappingFeatureConfigFlow, pushFeatureConfigurationFlow, pushPromotionFeatureConfigurationFlow)
			}		
			7 -> PushNavGraphContributor()
			6 -> DefaultCustomPromotionLayerDataRepository()		
			5 -> 
			{
				val navigator: Navigator = scope.get<Navigator>()
				val coroutineScope: CoroutineScope = scope.getCoroutineScope()
				val pushOptInRepository: PushOptInRepository = scope.get<PushOptInRepository>()
				val appSchemeProvider: AppSchemeProvider = scope.get<AppSchemeProvider>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				// Shares the scope's coroutine scope and the opt-in repository of branch 13.
				PushNavigator(navigator, coroutineScope, pushOptInRepository, appSchemeProvider, configurationRepository.configFlow<PushFeatureConfiguration>())
			}		
			4 -> 
			{
				val customPromotionLayerDataRepository: CustomPromotionLayerDataRepository = scope.get<CustomPromotionLayerDataRepository>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val pushPromotionFeatureConfigurationFlow: Flow<PushPromotionFeatureConfiguration> = configurationRepository.configFlow<PushPromotionFeatureConfiguration>()
				// Same eager pattern as the review branches, starting from a default
				// PushPromotionFeatureConfiguration until remote data arrives.
				val pushPromotionFeatureConfigurationState: StateFlow<PushPromotionFeatureConfiguration> = pushPromotionFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, PushPromotionFeatureConfiguration::class.createInstance())
				HandleDisplayPushPromotionLayer(customPromotionLayerDataRepository, pushPromotionFeatureConfigurationState)
			}		
			3 -> 
			{
				val repository: PushOptInRepository = scope.get<PushOptInRepository>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				// Resolving this handler also builds PushNavigator (branch 5) and through it
				// PushOptInRepository (branch 13) if they are not yet available.
				PushCheckoutCompletedHandler(repository, configurationRepository.configFlow<PushFeatureConfiguration>(), scope.get<PushNavigator>(), scope.getCoroutineScope())
			}		
			2 -> 
			{
				val context: Context = scope.get<Context>()
				// Printing gets both the context and the ActivityListener, which it needs to reach
				// the current activity.
				Printing(context, scope.get<ActivityListener>())
			}			
			1 -> 
			{
				val tenantRepository: TenantRepository = scope.get<TenantRepository>()
				val userFacingTenantsProvider: DefaultUserFacingTenantsProvider = scope.get<DefaultUserFacingTenantsProvider>()
				val onboardingRepository: OnboardingRepository = scope.get<OnboardingRepository>()
				val blossomSplashConfig: BlossomSplashConfig = scope.get<BlossomSplashConfig>()
				val trackingDealer: TrackingDealer = scope.get<TrackingDealer>()
				val systemLocaleTenantMapping: SystemLocaleTenantMapping = scope.get<SystemLocaleTenantMapping>()
				val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration> = configurationRepository.configFlow<BaseUrlFeatureConfiguration>()
				// Base URL settings become an eager StateFlow, while onboarding settings below
				// stay a plain flow.
				val baseUrlFeatureConfigurationState: StateFlow<BaseUrlFeatureConfiguration> = baseUrlFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
				val onboardingFeatureConfigDolat: ConfigurationRepository = scope.get<ConfigurationRepository>()
				val onboardingFeatureConfigFlow: Flow<OnboardingFeatureConfig> = onboardingFeatureConfigDolat.configFlow<OnboardingFeatureConfig>()
				// AccessibilityManager must be defined in the scope; it is not derived from the
				// context here.
				val accessibilityManager: AccessibilityManager = scope.get<AccessibilityManager>()
				val context: Context = scope.get<Context>()
				OnboardingViewModel(tenantRepository, userFacingTenantsProvider, onboardingRepository, blossomSplashConfig, trackingDealer, systemLocaleTenantMapping, baseUrlFeatureConfigurationState, onboardingFeatureConfigFlow, accessibilityManager, context)
			}		
			// Branch 0 is the stock theme configuration with no dependencies.
			0 -> DefaultOGThemeConfiguration()		
			else -> 
			{
				// Whatever OGThemeConfiguration the scope binds, stock or custom, drives the
				// provider.
				val configuration: OGThemeConfiguration = scope.get<OGThemeConfiguration>()
				OGThemeProvider(configuration)
			}
		}
	}

	/**
	 * Flow of the remote configuration of [T]: the value under its own identifier, else the first one found under
	 * its alternative identifiers, else a default instance.
	 */
	private inline fun <reified T : FeatureConfiguration> ConfigurationRepository.configFlow(): Flow<T>
	{
		// The default instance supplies the primary identifier and is the final fallback value, so
		// T must be constructible without arguments.
		val configuration: T = T::class.createInstance()
		// getAnnotationsByType also finds repeated annotations, so a class can declare several
		// alternative identifiers, read in declaration order.
		val alternativeIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
		// Each lookup yields a flow of nullable values, where null is treated as no value stored
		// under that identifier.
		val primary = getOrNull(configuration.identifier, serializer<T>())
		return if (alternativeIds.isEmpty())
		{
			// Without alternatives, a missing primary value is replaced by the default each time
			// the flow emits.
			primary.map { it ?: configuration }
		}
		else
		{
			// For primary p and alternatives a1, a2, reduce builds combine(combine(p, a1), a2)
			// with a ?: b, so the result is p if present, else a1, else a2, else the default.
			// combine waits until every source has emitted once, then re-emits whenever any source
			// changes.
			val alternatives = alternativeIds.map { getOrNull(it.identifier, serializer<T>()) }
			(listOf(primary) + alternatives)
				.reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
				.map { it ?: configuration }
		}
	}

	/**
	 * Wires branch 17's PlayStoreInAppReview, an eager StateFlow of review settings and the
	 * scope's coroutine scope into AppReviewUrlHandler.
	 */
	private fun createAppReviewUrlHandler(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		val reviewManager: PlayStoreInAppReview = scope.get<PlayStoreInAppReview>()
		val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
		val reviewFeatureConfigurationFlow: Flow<ReviewFeatureConfiguration> = configurationRepository.configFlow<ReviewFeatureConfiguration>()
		// The settings state starts as a default ReviewFeatureConfiguration and follows remote
		// updates once collection begins.
		return AppReviewUrlHandler(
			reviewManager,
			reviewFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance()),
			scope.getCoroutineScope(),
		)
	}

	/**
	 * Uses the same tenant provider and repository types as onboarding branch 1, so both screens
	 * read one tenant source.
	 */
	private fun createTenantSelectionViewModel(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		val userFacingTenantsProvider: DefaultUserFacingTenantsProvider = scope.get<DefaultUserFacingTenantsProvider>()
		val tenantRepository: TenantRepository = scope.get<TenantRepository>()
		val trackingDealer: TrackingDealer = scope.get<TrackingDealer>()
		return TenantSelectionViewModel(userFacingTenantsProvider, tenantRepository, trackingDealer)
	}

	/**
	 * Same JSON file store pattern as branch 10, but for tracking consent, stored in
	 * trackingConsent.json.
	 */
	private fun createTrackingDataStore(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		val context: Context = scope.androidContext()
		// An empty map and false are both the initial state and the replacement after a corrupt
		// read, so consent choices are reset on corruption.
		val state: TrackingConsentState = TrackingConsentState(emptyMap(), false)
		return DataStoreFactory.create(
			serializer = object : Serializer<TrackingConsentState>
			{
				override val defaultValue: TrackingConsentState = state

				// Decoding failures of type SerializationException become CorruptionException so
				// that the handler below takes over.
				override suspend fun readFrom(input: InputStream): TrackingConsentState =
					try { Json.decodeFromString(TrackingConsentState.serializer(), input.readBytes().decodeToString()) }
					catch (e: SerializationException) { throw CorruptionException("Cannot read tracking consent state.", e) }

				override suspend fun writeTo(t: TrackingConsentState, output: OutputStream)
				{
					output.write(Json.encodeToString(TrackingConsentState.serializer(), t).encodeToByteArray())
				}
			},
			corruptionHandler = ReplaceFileCorruptionHandler { state },
			migrations = emptyList(),
			produceFile = { context.dataStoreFile("trackingConsent.json") },
		)
	}

	private fun createTrackingConsentLocalDataSource(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		// Unqualified lookup, matched by the store that branch 24 builds.
		val dataStore: DataStore<TrackingConsentState> = scope.get<DataStore<TrackingConsentState>>()
		return TrackingConsentLocalDataSource(dataStore)
	}

	private fun createTrackingConsent(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		val scopeCoroutine: CoroutineScope = scope.getCoroutineScope()
		val localDataSource: TrackingConsentLocalDataSource = scope.get<TrackingConsentLocalDataSource>()
		// The consent object gets the scope's coroutine scope plus the local source from branch
		// 25.
		return TrackingConsent(scopeCoroutine, localDataSource)
	}

	/**
	 * Last link of the tracking chain: needs TrackingConsent, which needs the local source, which
	 * needs the DataStore.
	 */
	private fun createTrackingDealer(scope: Scope, parameterHolder: ParametersHolder): Any
	{
		val scopeCoroutine: CoroutineScope = scope.getCoroutineScope()
		val trackingConsent: TrackingConsent = scope.get<TrackingConsent>()
		val configurationRepository: ConfigurationRepository = scope.get<ConfigurationRepository>()
		// Tracking settings pass through configFlow, so alternative identifiers and the default
		// apply here too.
		val trackingFeatureConfigurationFlow: Flow<TrackingFeatureConfiguration> = configurationRepository.configFlow<TrackingFeatureConfiguration>()
		return TrackingDealer(
			scopeCoroutine,
			trackingConsent,
			trackingFeatureConfigurationFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, TrackingFeatureConfiguration::class.createInstance()),
		)
	}
}
