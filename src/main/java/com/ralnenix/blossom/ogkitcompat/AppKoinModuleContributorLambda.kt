/*
 * Builds, on request from Koin, one of the objects this app module provides, choosing the
 * construction by the integer fixed at creation. Each branch resolves its dependencies from the
 * given Scope and returns a new instance, so every type it asks for must already be resolvable
 * there. Feature settings pass through configFlow or configStateFlow, which read
 * ConfigurationRepository, fall back to alternative feature ids and then to class defaults. One
 * branch assembles the onboarding DataStore with its JSON serializer, corruption handler and
 * migration. The class keeps no state besides classId, but eager state flows keep running in the
 * scope's coroutine scope.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle

import coil3.compose.AsyncImageKt
import com.ralnenix.ogkit.base.koin.getCoroutineScope

import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.OGAppKitSdk
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.modallogin.ModalLoginNavGraphContributor
import com.ralnenix.blossom.modallogin.ModalLoginViewModel
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.BlossomCustomerRepository
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationViewModel
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomTabInfoProvider
import com.ralnenix.blossom.ogkitcompat.onboarding.BlossomOnboardingRepository
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingMigration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingElementCatalogContributor
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationUrlHandler
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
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
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.update.AppUpdateRepository

import java.io.InputStream
import java.io.OutputStream

import kotlin.reflect.full.createInstance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definitions of the app module; [classId] selects the definition to run.
 */
class AppKoinModuleContributorLambda(
    val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Called by Koin with the requesting Scope and any definition parameters; the parameters are
     * never read, and the result is typed Any, so the caller casts it to the type it registered.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Indices 0 to 28 each pick one construction; any other value, negative ones included,
        // reaches the else branch.
        when (classId) {
            0 -> return OGAppKitSdk.init(
                application = scope.androidApplication(),
            )

            // Needs no dependencies, so no lookup in the scope happens here.
            1 -> return ModalLoginNavGraphContributor()
            2 -> return ModalLoginViewModel(
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
                bottomNavigationController = scope.get<BottomNavigationController>(),
                tabInvalidator = scope.get<TabInvalidator>(),
            )

            3 -> return HandleSettingsBridgeEvent(
                dispatcher = scope.get<WebBridgeEventDispatcher>(),
                coroutineScope = scope.getCoroutineScope(),
                trackingDealer = scope.get<TrackingDealer>(),
            )

            4 -> return OGL10nInitializer(
                applicationScope = scope.getCoroutineScope(),
                tenantRepository = scope.get<TenantRepository>(),
                l10n = scope.get<OGL10n>(),
                buildConfiguration = scope.get<BuildConfiguration>(),
            )

            // Takes the localisation object from the resolved OGAppKitImpl instead of building
            // one, so it depends on the definition that provides OGAppKitImpl.
            5 -> return scope.get<OGAppKitImpl>().`l10n`()

            6 -> return DispatchCartCountAsUserProperty(
                trackingDealer = scope.get<TrackingDealer>(),
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
                coroutineScope = scope.getCoroutineScope(),
            )

            7 -> return DispatchWishlistCountAsUserProperty(
                trackingDealer = scope.get<TrackingDealer>(),
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
                coroutineScope = scope.getCoroutineScope(),
            )

            // Makes the same call as index 0.
            8 -> return OGAppKitSdk.init(
                application = scope.androidApplication(),
            )

            // Like index 5, this comes from OGAppKitImpl, and indices 10 to 12 resolve this
            // OGTracking.
            9 -> return scope.get<OGAppKitImpl>().`tracking`()

            10 -> return OGAppKitTrackingBridge(
                trackingDealer = scope.get<TrackingDealer>(),
                ogTracking = scope.get<OGTracking>(),
            )

            11 -> return OGAppKitWebbridgeTrackingBridge(
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
                ogTracking = scope.get<OGTracking>(),
                coroutineScope = scope.getCoroutineScope(),
            )

            // The tracking settings arrive as a StateFlow that holds class defaults until the
            // repository emits, so this initializer can read a value at once.
            12 -> return OGTrackingInitializer(
                ogTracking = scope.get<OGTracking>(),
                ogTrackingFeatureConfiguration = scope.configStateFlow<OGTrackingFeatureConfiguration>(),
                navigator = scope.get<Navigator>(),
                shopEventDispatcher = scope.get<ShopEventDispatcher>(),
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
                coroutineScope = scope.getCoroutineScope(),
            )

            13 -> return RecommendationUrlHandler(
                sharing = scope.get<Sharing>(),
                l10n = scope.get<OGL10n>(),
                recommendationFeatureConfiguration = scope.configStateFlow<RecommendationFeatureConfiguration>(),
            )

            // Both scheme strings are read from app resources and each is passed with "://" to
            // suffix; list order is the plain resource first, then the camel-cased one.
            14 -> return OGExternalAppSchemeProvider(
                schemePackage = listOf<String>(
                    AsyncImageKt.suffix(scope.androidContext().getString(R.string.app_scheme), "://"),
                    AsyncImageKt.suffix(scope.androidContext().getString(R.string.app_scheme_camel_cased), "://"),
                ),
            )

            15 -> return BlossomTabInfoProvider()
            // Login settings are an eager StateFlow, while the customer repository and voucher
            // counter come from other definitions in this module.
            16 -> return BlossomBottomNavigationMenuProvider(
                customerRepository = scope.get<CustomerRepository>(),
                voucherBadgeCounterDataSource = scope.get<VoucherBadgeCounterDataSource>(),
                dispatcher = scope.get<UserDispatcher>(),
                loginFeatureConfig = scope.configStateFlow<LoginFeatureConfig>(),
                ogL10n = scope.get<OGL10n>(),
            )

            // Gets a cold Flow, not a StateFlow, so nothing is read from the repository until a
            // collector starts.
            17 -> return BlossomBraFittingStoreFinderAction(
                storeFinderFeatureConfiguration = scope.configFlow<StoreFinderFeatureConfiguration>(),
            )

            // SavedStateHandle is resolved from the scope, so this branch only works where Koin
            // can supply one, as in a ViewModel definition.
            18 -> return BlossomBottomNavigationViewModel(
                savedStateHandle = scope.get<SavedStateHandle>(),
                navigationController = scope.get<BottomNavigationController>(),
                bottomNavFeatureConfig = scope.configFlow<BottomNavigationFeatureConfig>(),
                navigator = scope.get<Navigator>(),
                tabInfoProvider = scope.get<TabInfoProvider>(),
            )

            // The cart, wishlist and voucher sources each listen on the same
            // WebBridgeEventDispatcher resolved from the scope.
            19 -> return CartBadgeCountWebBridgeSource(
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
            )

            20 -> return WishlistBadgeCountWebBridgeSource(
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
            )

            21 -> return VoucherBadgeCounterDataSource(
                webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>(),
            )

            // Only one source per implementing class is kept
            22 -> return BlossomCustomerRepository(
                cartBadgeCountSources = scope.getAll<CartBadgeCountSource>().distinctBy { it::class },
                wishlistBadgeCountSources = scope.getAll<WishlistBadgeCountSource>().distinctBy { it::class },
            )

            // As in index 22, contributors of one class collapse to the first found, so a class
            // registered twice contributes one splash step.
            23 -> return BlossomSplashConfig(
                splashContributors = scope.getAll<SplashContributor>().distinctBy { it::class },
            )

            // Needs no dependencies.
            24 -> return PostCreateSetup()
            25 -> {
                // Resolved once here so the migration and the file lookup share the same context.
                val context = scope.androidContext()
                // One instance serves as both the value before any write and the replacement after
                // a corrupt read, so both cases start with false.
                val state = OnboardingState(false)
                // DataStore runs the listed migration before the first value is served, then reads
                // through the serializer below.
                return DataStoreFactory.create(
                    serializer = object : Serializer<OnboardingState> {
                        // Returned when the file does not exist yet.
                        override val defaultValue: OnboardingState = state

                        override suspend fun readFrom(input: InputStream): OnboardingState =
                            try {
                                // Reads the whole stream as UTF-8 text and decodes it; an empty or
                                // truncated file fails to parse and ends up in the catch below.
                                Json.decodeFromString(OnboardingState.serializer(), input.readBytes().decodeToString())
                            } catch (e: SerializationException) {
                                // Only SerializationException is wrapped; as a CorruptionException
                                // it makes DataStore call the replace handler, which writes the
                                // default state back, while I/O errors are not caught here.
                                throw CorruptionException("Cannot read onboarding state.", e)
                            }

                        override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
                            // Writes the same JSON form that readFrom expects, so a written state
                            // reads back unchanged.
                            output.write(Json.encodeToString(OnboardingState.serializer(), t).encodeToByteArray())
                        }
                    },
                    corruptionHandler = ReplaceFileCorruptionHandler { state },
                    migrations = listOf(
                        OnboardingMigration.migrateOnboardingState(context),
                    ),
                    produceFile = { context.dataStoreFile("onboarding_state") },
                )
            }

            // Built with no arguments; index 27 fetches it from the scope rather than making its
            // own.
            26 -> return OnboardingConfiguration()
            27 -> return OnboardingElementCatalogContributor(
                onboardingConfiguration = scope.get<OnboardingConfiguration>(),
            )

            // Asks for the DataStore under the qualifier "onboarding_state", the same name as the
            // file index 25 creates, and gets feature settings as a cold Flow.
            28 -> return BlossomOnboardingRepository(
                onboardingFeatureConfig = scope.configFlow<OnboardingFeatureConfig>(),
                onboardingStore = scope.get<DataStore<OnboardingState>>(
                    StringQualifier("onboarding_state"),
                ),
                firebaseRepository = scope.get<FirebaseRemoteConfigRepository>(),
            )

            else -> return ForceAppUpdateSplashContributor(
                appUpdateRepository = scope.get<AppUpdateRepository>(),
            )
        }
    }

    /**
     * Reads the configuration of [T], falling back to the ids of its [AlternativeFeatureId]
     * annotations and finally to the defaults of [T].
     */
    private inline fun <reified T : FeatureConfiguration> Scope.configFlow(): Flow<T> {
        // Resolves the repository from the receiver Scope, that is the scope passed to invoke.
        val repository = get<ConfigurationRepository>()
        // Uses kotlin-reflect, so T needs a constructor callable with no arguments; otherwise this
        // throws and the definition fails to build.
        val configuration = T::class.createInstance()
        // The defaults instance is only a carrier for the identifier, the alternative ids on its
        // class and the final fallback value.
        val annotationsByType = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Emits null while nothing is stored under the primary identifier.
        val orNull = repository.getOrNull(configuration.identifier, Json.serializersModule.serializer<T>())
        if (annotationsByType.isEmpty()) {
            // Without alternatives, a missing primary value becomes the defaults instance.
            return orNull.map { it ?: configuration }
        }
        // One nullable flow per annotation, kept in the order getAnnotationsByType returns them.
        val alternatives = annotationsByType.map { id ->
            repository.getOrNull(id.identifier, Json.serializersModule.serializer<T>())
        }
        // Folding with combine and a ?: b picks the first non-null in list order, primary first;
        // for example, primary null, first alternative A and second B gives A. No value comes out
        // until every flow has emitted once, and if all are null the defaults are used.
        return (listOf(orNull) + alternatives)
            .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
            .map { it ?: configuration }
    }

    /** [configFlow] shared eagerly, starting with the defaults of [T]. */
    private inline fun <reified T : FeatureConfiguration> Scope.configStateFlow(): StateFlow<T> =
        configFlow<T>().stateIn(this.getCoroutineScope(), SharingStarted.Eagerly, T::class.createInstance())
}
