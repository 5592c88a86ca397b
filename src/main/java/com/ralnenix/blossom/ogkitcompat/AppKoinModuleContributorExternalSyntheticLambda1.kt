/*
 * A Koin definition that builds one of many app dependencies, picked by an integer `classId` fixed
 * when the object is created, and pulls each dependency's own collaborators from the `Scope`
 * handed to `invoke`. Several branches share one recipe for feature configurations. They read a
 * primary identifier plus any `AlternativeFeatureId` identifiers from `ConfigurationRepository`
 * and merge them so the first non-null value wins, falling back to a default instance. Some
 * branches hand that merged flow on cold; others wrap it with `stateIn` on the shared coroutine
 * scope. One branch builds a JSON-backed DataStore for onboarding state, and any unmatched id
 * builds the push settings migration.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import coil3.util.getKoin

import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.OGAppKitSdk
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.trackingModule
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.modallogin.ModalLoginViewModel
import com.ralnenix.blossom.modallogin.WebDialogNavGraphContributor
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.BlossomCustomerRepository
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.deeplinks.HandleCustomSchemeLinks
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationViewModel
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomNavGraphContributor
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomTabInfoProvider
import com.ralnenix.blossom.ogkitcompat.onboarding.BlossomOnboardingRepository
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingMigration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingBackgroundVideo
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationUrlHandler
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.update.AppUpdateRepository

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.reflect.full.createInstance

/**
 * One instance stands for one definition: `classId` picks the branch of `invoke` that runs, and
 * the `ParametersHolder` argument is never read.
 */
class AppKoinModuleContributorExternalSyntheticLambda1(
    val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call builds a new object from the current scope. Any `scope.get` whose type has no
     * definition fails here, at resolution time, rather than when the object is later used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (classId) {
      // Returns whatever `OGAppKitSdk.init` yields for the application taken from the scope.
      0 -> OGAppKitSdk.init(androidApplication(scope))
      1 -> WebDialogNavGraphContributor()
      // The navigation collaborators are resolved from the same scope as this view model, so it
      // shares them with whatever else that scope hands them to.
      2 -> ModalLoginViewModel(
          scope.get<WebBridgeEventDispatcher>(),
          scope.get<BottomNavigationController>(),
          scope.get<TabInvalidator>(),
      )
      // The scope from `getCoroutineScope` is passed in, so any work the handler launches lives as
      // long as that scope.
      3 -> HandleSettingsBridgeEvent(
          scope.get<WebBridgeEventDispatcher>(),
          scope.getCoroutineScope(),
          scope.get<TrackingDealer>(),
      )
      4 -> DispatchCartCountAsUserProperty(
          scope.get<TrackingDealer>(),
          scope.get<WebBridgeEventDispatcher>(),
          scope.getCoroutineScope(),
      )
      5 -> BlossomTabInfoProvider()
      6 -> DispatchWishlistCountAsUserProperty(
          scope.get<TrackingDealer>(),
          scope.get<WebBridgeEventDispatcher>(),
          scope.getCoroutineScope(),
      )
      // Builds a base URL configuration flow and hands it, with the app's URL scheme, to the
      // custom-scheme link handler.
      7 -> {
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        // `createInstance` needs a constructor it can call without arguments; this instance
        // supplies the identifier and also serves as the fallback value.
        val currentConfig = BaseUrlFeatureConfiguration::class.createInstance()
        // Reads every repeatable `AlternativeFeatureId` annotation on the configuration class; the
        // result is an empty array when there are none.
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Emits null whenever the repository has no value for the primary identifier, which is why
        // each branch below maps null to the default.
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            BaseUrlFeatureConfiguration.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            // With no alternatives, a missing primary value simply becomes the default instance.
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          // Alternative flows keep the annotation order, and that order decides their priority
          // after the primary.
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer())
          }

          // Folds the flows left to right. With primary P and alternatives A1 and A2 the result is
          // (P ?: A1) ?: A2, so P=null, A1=x, A2=y yields x, and all three null yields the
          // default. `combine` emits nothing until every source has emitted once.
          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        // Eager `stateIn` starts collecting at once and holds a fresh default instance until the
        // combined flow first emits. The handler can therefore read a value straight away even if
        // the repository is slow.
        HandleCustomSchemeLinks(flow.stateIn(
            scope.getCoroutineScope(),
            SharingStarted.Eagerly,
            BaseUrlFeatureConfiguration::class.createInstance()),
            androidContext(scope).getString(R.string.app_scheme).removeSuffix("://") + "://")
      }
      // Performs the same initialisation call as case 0.
      8 -> OGAppKitSdk.init(androidApplication(scope))
      9 -> {
        // The tracking module must be loaded into the app kit first, or the lookup below would
        // find no `OGTracking` definition.
        scope.get<OGAppKitImpl>().ensureModule(trackingModule)
        // The lookup goes through the global Koin root scope, not the `scope` argument, so it
        // returns the root-level `OGTracking` even when this runs in a narrower scope.
        getKoin().scopeRegistry.rootScope.get<OGTracking>()
      }
      10 -> OGAppKitTrackingBridge(
          scope.get<TrackingDealer>(),
          scope.get<OGTracking>(),
      )
      11 -> OGAppKitWebbridgeTrackingBridge(
          scope.get<WebBridgeEventDispatcher>(),
          scope.get<OGTracking>(),
          scope.getCoroutineScope(),
      )
      // Builds the tracking configuration with the same first-non-null fallback as case 7, then
      // passes it as an eagerly started state flow to the tracking initializer.
      12 -> {
        val tracking = scope.get<OGTracking>()
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = OGTrackingFeatureConfiguration::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            OGTrackingFeatureConfiguration.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, OGTrackingFeatureConfiguration.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        OGTrackingInitializer(
            tracking,
            flow.stateIn(
                scope.getCoroutineScope(),
                SharingStarted.Eagerly,
                OGTrackingFeatureConfiguration::class.createInstance()),
            scope.get<Navigator>(),
            scope.get<ShopEventDispatcher>(),
            scope.get<WebBridgeEventDispatcher>(),
            scope.getCoroutineScope(),
        )
      }
      // Builds the recommendation configuration as a state flow that starts from a default
      // instance, alongside sharing and context dependencies.
      13 -> {
        val sharing = scope.get<Sharing>()
        val context = scope.get<Context>()
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = RecommendationFeatureConfiguration::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            RecommendationFeatureConfiguration.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, RecommendationFeatureConfiguration.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        RecommendationUrlHandler(
            sharing,
            context,
            flow.stateIn(
                scope.getCoroutineScope(),
                SharingStarted.Eagerly,
                RecommendationFeatureConfiguration::class.createInstance()),
        )
      }
      14 -> BlossomNavGraphContributor()
      // The bottom-menu provider gets the login configuration as a state flow, so it sees the
      // default until the repository emits.
      15 -> {
        val customerRepository = scope.get<CustomerRepository>()
        val voucherBadgeCounterDataSource = scope.get<VoucherBadgeCounterDataSource>()
        val userDispatcher = scope.get<UserDispatcher>()
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = LoginFeatureConfig::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            LoginFeatureConfig.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, LoginFeatureConfig.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        BlossomBottomNavigationMenuProvider(
            customerRepository,
            voucherBadgeCounterDataSource,
            userDispatcher,
            flow.stateIn(
                scope.getCoroutineScope(),
                SharingStarted.Eagerly,
                LoginFeatureConfig::class.createInstance()),
        )
      }
      // Unlike cases 7, 12, 13 and 15, the flow is passed on cold, without `stateIn`. It has no
      // current value, and each collector subscribes to the repository flows separately.
      16 -> {
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = StoreFinderFeatureConfiguration::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            StoreFinderFeatureConfiguration.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        // Receives the store finder configuration flow with the default already substituted for
        // missing values.
        BlossomBraFittingStoreFinderAction(flow)
      }
      // The bottom navigation view model also receives the merged configuration as a cold flow.
      // Its first value arrives only once every source flow has emitted.
      17 -> {
        val savedStateHandle = scope.get<SavedStateHandle>()
        val bottomNavigationController = scope.get<BottomNavigationController>()
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = BottomNavigationFeatureConfig::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            BottomNavigationFeatureConfig.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, BottomNavigationFeatureConfig.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        BlossomBottomNavigationViewModel(
            savedStateHandle,
            bottomNavigationController,
            flow,
            scope.get<Navigator>(),
            scope.get<TabInfoProvider>(),
        )
      }
      // Cases 18 to 20 each wrap the web bridge dispatcher in a badge counter data source.
      18 -> CartBadgeCounterDataSource(scope.get<WebBridgeEventDispatcher>())
      19 -> WishlistBadgeCounterDataSource(scope.get<WebBridgeEventDispatcher>())
      20 -> VoucherBadgeCounterDataSource(scope.get<WebBridgeEventDispatcher>())
      // The customer repository is built from the cart and wishlist counters resolved from the
      // scope, not new instances, so it shares them with anyone else who resolves them there.
      21 -> BlossomCustomerRepository(
          scope.get<CartBadgeCounterDataSource>(),
          scope.get<WishlistBadgeCounterDataSource>(),
      )
      22 -> PostCreateSetup()
      // `distinctBy` keeps only the first contributor of each concrete class, in the order
      // `getAll` returns them; later instances of the same class are dropped.
      23 -> BlossomSplashConfig(scope.getAll<SplashContributor>().distinctBy { it::class })
      // Builds a file-backed DataStore holding `OnboardingState`, seeded once from the old shared
      // preferences.
      24 -> {
        val context = androidContext(scope)
        val defaultState = OnboardingState(false)
        // If the file cannot be parsed, the handler replaces its contents with the not-yet-seen
        // default rather than letting the read fail.
        val corruptionHandler = ReplaceFileCorruptionHandler { defaultState }
        // Stores the onboarding state as JSON.
        val serializer = object : Serializer<OnboardingState> {
          override val defaultValue: OnboardingState = defaultState

          // Reads the whole stream, decodes it as UTF-8 and parses it as JSON; malformed JSON
          // throws here, which is the kind of failure the corruption handler is meant to recover
          // from.
          override suspend fun readFrom(input: InputStream): OnboardingState =
              Json.decodeFromString(OnboardingState.serializer(), input.readBytes().decodeToString())

          override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
            // Writes the state as UTF-8 JSON bytes, the same format `readFrom` expects.
            output.write(Json.encodeToString(OnboardingState.serializer(), t).encodeToByteArray())
          }
        }
        // The migration reads the named shared preferences file and uses only the listed key.
        // `migrateOnboardingState` produces the converted value, and the DataStore then stores it
        // in the "onboarding_state" file under the app's datastore directory.
        DataStoreFactory.create(
            serializer,
            corruptionHandler,
            listOf(
                SharedPreferencesMigration(
                    context,
                    context.packageName + "_preferences",
                    setOf("com.ralnenix.blossom.main.SEEN_FIRST_LAUNCH"),
                    OnboardingMigration.migrateOnboardingState(),
                ),
            ),
            produceFile = { context.dataStoreFile("onboarding_state") },
        )
      }
      25 -> OnboardingConfiguration()
      26 -> OnboardingBackgroundVideo(scope.get<OnboardingConfiguration>())
      // Builds the onboarding repository from a cold configuration flow, a DataStore looked up
      // under the "onboarding_state" qualifier, and the remote config repository.
      27 -> {
        val foundFeatureRepository =
            scope.get<ConfigurationRepository>()
        val currentConfig = OnboardingFeatureConfig::class.createInstance()
        val alternativeIds = currentConfig::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryConfigFlow = foundFeatureRepository.getOrNull(
            currentConfig.identifier,
            OnboardingFeatureConfig.serializer(),
        )
        // The first present configuration wins, falling back to the default instance.
        val flow = if (alternativeIds.isEmpty()) {
            primaryConfigFlow.map { it ?: currentConfig }
        }
        else {
          val alternativeConfigFlows = alternativeIds.map {
            foundFeatureRepository.getOrNull(it.identifier, OnboardingFeatureConfig.serializer())
          }

          listOf(primaryConfigFlow).plus(alternativeConfigFlows).reduce { accConfigFlow, alternativeConfigFlow ->
            combine(accConfigFlow,
                alternativeConfigFlow) { accConfig, alternativeConfig -> accConfig ?: alternativeConfig }
          }.map { it ?: currentConfig }
        }
        BlossomOnboardingRepository(
            flow,
            scope.get<DataStore<OnboardingState>>(StringQualifier("onboarding_state")),
            scope.get<FirebaseRemoteConfigRepository>(),
        )
      }
      // The update splash contributor is one of the kinds of object case 23 can collect through
      // `getAll<SplashContributor>`.
      28 -> ForceAppUpdateSplashContributor(scope.get<AppUpdateRepository>())
      else -> PushSettingsMigration(
          scope.get<SharedPreferences>(),
          scope.get<PushOptInRepository>(),
          scope.getCoroutineScope(),
      )
    }
}
