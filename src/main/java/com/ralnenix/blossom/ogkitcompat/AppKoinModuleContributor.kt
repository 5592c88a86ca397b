package com.ralnenix.blossom.ogkitcompat

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.OGAppKitSdk
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.trackingModule
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.modallogin.ModalLoginUrlHandler
import com.ralnenix.blossom.modallogin.ModalLoginViewModel
import com.ralnenix.blossom.modallogin.WebDialogNavGraphContributor
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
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
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.onboarding.OnboardingKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.splash.SplashContributor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class AppKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(NavigationKoinModuleContributor::class.java, OnboardingKoinModuleContributor::class.java)

    override fun modules(): List<Module> =
        listOf(
            // Android system services, taken from the application
            module {
                single<Application> { androidContext().applicationContext as Application }
                single<AssetManager> { get<Application>().assets }
                single<Handler> { Handler(Looper.getMainLooper()) }
                single<PackageManager> { get<Application>().packageManager }
                single<Resources> { get<Application>().resources }
                single<SharedPreferences> {
                    val context: Context = get<Application>()
                    context.getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(context),
                        Context.MODE_PRIVATE,
                    )
                }
                // A new job per lookup, so cancelling one holder's job leaves the others running.
                factory<CompletableJob> { SupervisorJob() } bind Job::class
                single<CoroutineScope> { CoroutineScope(get<Job>()) }
            },
            module {
                factory<TabInfoProvider> { BlossomTabInfoProvider() }
                single { BlossomNavGraphContributor() } bind NavGraphContributor::class
                single<BottomNavigationMenuProvider> {
                    BlossomBottomNavigationMenuProvider(get(), get(), get(), getConfigStateFlow<LoginFeatureConfig>())
                }
                viewModel<BottomNavigationViewModel> {
                    BlossomBottomNavigationViewModel(
                        get(),
                        get(),
                        getConfigFlow<BottomNavigationFeatureConfig>(),
                        get(),
                        get(),
                    )
                }
                single { CartBadgeCounterDataSource(get()) }
                single { WishlistBadgeCounterDataSource(get()) }
                single { VoucherBadgeCounterDataSource(get()) }
                single<CustomerRepository> { BlossomCustomerRepository(get(), get()) }
                // one contributor per class
                factory { BlossomSplashConfig(getAll<SplashContributor>().distinctBy { it::class }) }
                single { ForceAppUpdateSplashContributor(get()) } bind SplashContributor::class
                single {
                    OGExternalAppSchemeProvider(
                        listOf(R.string.app_scheme, R.string.app_scheme_camel_cased)
                            .map { androidContext().getString(it).removeSuffix("://") + "://" },
                    )
                } bind ExternalAppSchemeProvider::class
                single {
                    HandleCustomSchemeLinks(
                        getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                        androidContext().getString(R.string.app_scheme).removeSuffix("://") + "://",
                    )
                } bind UrlHandler::class
                single {
                    RecommendationUrlHandler(get(), get(), getConfigStateFlow<RecommendationFeatureConfiguration>())
                } bind UrlHandler::class
                // this app's onboarding: its state (taken over from the older preference), content and repository
                single<DataStore<OnboardingState>>(named("onboarding_state")) {
                    val context = androidContext()
                    DataStoreFactory.create(
                        serializer = OnboardingStateSerializer(OnboardingState(false)),
                        corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback(OnboardingState(false))),
                        migrations = listOf(
                            SharedPreferencesMigration(
                                context = context,
                                sharedPreferencesName = context.packageName + "_preferences",
                                keysToMigrate = setOf(OnboardingMigration.SEEN_FIRST_LAUNCH),
                                migrate = OnboardingMigration.migrateOnboardingState(),
                            ),
                        ),
                        produceFile = { context.dataStoreFile("onboarding_state") },
                    )
                }
                single { OnboardingConfiguration() }
                factory { OnboardingBackgroundVideo(get()) } bind ElementCatalogContributorImpl::class
                single<OnboardingRepository> {
                    BlossomOnboardingRepository(getConfigFlow(), get(named("onboarding_state")), get())
                }
            },
            // The SDK (its texts, native API and tracking), the tracking fed by the app's tracking, web bridge, shop and navigation events
            module {
                single { OGAppKitSdk.init(androidApplication()) }
                single<OGL10n> { get<OGAppKitImpl>().l10n() }
                single<OGNative> { get<OGAppKitImpl>().native() }
                single { NativeApiInitializerStateRepo() }
                single<OGTracking> {
                    // The tracking module must be loaded before OGTracking is looked up in the root scope.
                    get<OGAppKitImpl>().ensureModule(trackingModule)
                    getKoin().get()
                }
                single { OGAppKitTrackingBridge(get(), get()) } bind PostCreate::class
                single { OGAppKitWebbridgeTrackingBridge(get(), get(), getCoroutineScope()) } bind PostCreate::class
                single {
                    OGTrackingInitializer(
                        get(),
                        getConfigStateFlow<OGTrackingFeatureConfiguration>(),
                        get(),
                        get(),
                        get(),
                        getCoroutineScope(),
                    )
                } bind PostCreate::class
            },
            // web bridge events handed to the tracking: badge counts, tracking settings and purchases
            module {
                single { HandleSettingsBridgeEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
                single { DispatchCartCountAsUserProperty(get(), get(), getCoroutineScope()) } bind PostCreate::class
                single { DispatchWishlistCountAsUserProperty(get(), get(), getCoroutineScope()) } bind PostCreate::class
                single { EmitTrackEventOnPurchaseCompletedShopEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
                single { EmitTrackEventOnPurchaseCompletedNetShopEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
            },
            // the modal login: its URLs open the login page in a web dialog
            module {
                factory {
                    ModalLoginUrlHandler(getConfigStateFlow(), getConfigStateFlow(), getConfigStateFlow())
                } bind UrlHandler::class
                factory { WebDialogNavGraphContributor() } bind NavGraphContributor::class
                factory { ModalLoginViewModel(get(), get(), get()) }
            },
            module(createdAtStart = true) {
                // createdAtStart builds PostCreateSetup when Koin starts, not on first lookup.
                single { new(::PostCreateSetup) }
            },
        )
}
