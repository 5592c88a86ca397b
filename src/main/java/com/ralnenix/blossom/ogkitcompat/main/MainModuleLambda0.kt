/*
 * Maps an integer classId, fixed per instance, to one of many unrelated actions, all called
 * through one untyped (Any?) -> Any? function. Most branches take a Koin Module and fill it with
 * single or factory definitions, each built by a numbered definition class. Many of those
 * definitions are also bound to shared types such as UrlHandler, PostCreate, NavGraphContributor,
 * SplashContributor or NetworkInterceptorContributor, so collections of those types can be
 * resolved together. The remaining branches return fixed UI states or grid spans, set a semantics
 * flag, draw content with gradients on top, keep only campaigns that are live now, or add a search
 * entrance emitter to an element catalog. Apart from classId the instance holds no state. The
 * caller must pass the argument type the selected branch casts to, or the cast throws
 * ClassCastException.
 */
package com.ralnenix.blossom.ogkitcompat.main

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Handler
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.datastore.core.DataStore
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.model.Campaigns
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.base.BaseKoinModuleContributorLambda1
import com.ralnenix.blossom.base.HandleSmsUrlScheme
import com.ralnenix.blossom.base.HandleTelUrlScheme
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultHeadersInterceptorContributor
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.BraFittingGuideNavGraphContributor
import com.ralnenix.blossom.brafittingguide.HandleOpenBraFittingGuide
import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfigUpdate
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.blossom.coordinator.AppStartCounter
import com.ralnenix.blossom.coordinator.BehaviorInvocationsCounter
import com.ralnenix.blossom.coordinator.BehaviorQueue
import com.ralnenix.blossom.coordinator.Coordinator
import com.ralnenix.blossom.coordinator.CoordinatorEventDispatcher
import com.ralnenix.blossom.coordinator.ScreenViewCounter
import com.ralnenix.blossom.deals.DealsBannerResolver
import com.ralnenix.blossom.deals.DealsConfigurator
import com.ralnenix.blossom.deals.DealsKoinModuleContributorLambda1
import com.ralnenix.blossom.deals.DealsUrlHandler
import com.ralnenix.blossom.deals.navigation.DealsNavGraphContributor
import com.ralnenix.blossom.deals.ui.CampaignDataStore
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.blossom.deals.ui.banner.DealsCodeReminderBannerActionProvider
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchContract
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchViewModel
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeDetector
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeViewModel
import com.ralnenix.blossom.firebaseconfig.FirebaseConfigurationContributor
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigSplashContributor
import com.ralnenix.blossom.loginbutton.LoginButton
import com.ralnenix.blossom.loginbutton.LoginButtonImpl
import com.ralnenix.blossom.modallogin.ModalLoginUrlHandler
import com.ralnenix.blossom.modallogin.ModalLoginViewModel
import com.ralnenix.blossom.modallogin.WebDialogNavGraphContributor
import com.ralnenix.blossom.ogkitcompat.AppKoinModuleContributorLambda1
import com.ralnenix.blossom.ogkitcompat.PushSettingsMigration
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.deeplinks.HandleCustomSchemeLinks
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomNavGraphContributor
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingBackgroundVideo
import com.ralnenix.blossom.ogkitcompat.onboarding.components.bottomGradient
import com.ralnenix.blossom.ogkitcompat.onboarding.components.topGradient
import com.ralnenix.blossom.ogkitcompat.rating.PlayStoreUrlHandler
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationUrlHandler
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnTrackingShopEvent
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.promobanner.DefaultToastProvider
import com.ralnenix.blossom.promobanner.HandlePromoBridgeEvents
import com.ralnenix.blossom.promobanner.HandlePromoPageLoadEvents
import com.ralnenix.blossom.promobanner.HandlePromoTriggerEvents
import com.ralnenix.blossom.promobanner.ToastProvider
import com.ralnenix.blossom.push.HandlePushPermissionUrl
import com.ralnenix.blossom.push.webbridge.PushPromotionTriggerWebBridgeEvent
import com.ralnenix.blossom.salutation.Salutation
import com.ralnenix.blossom.salutation.SalutationImpl
import com.ralnenix.blossom.search.SearchNavGraphContributor
import com.ralnenix.blossom.search.api.ClearSearchHistoryOnCountryChange
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.search.api.SearchUrlHandler
import com.ralnenix.blossom.search.repository.PriceFormatter
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.SearchShortcutContributor
import com.ralnenix.blossom.search.repository.remote.FeatureConfigShortcutsContributor
import com.ralnenix.blossom.search.repository.remote.SearchHeaderInterceptor
import com.ralnenix.blossom.search.ui.SearchElementCatalogContributor
import com.ralnenix.blossom.search.ui.SearchViewModel
import com.ralnenix.blossom.search.ui.components.`ComposableSingletons$SearchEntranceKt`
import com.ralnenix.blossom.search.ui.components.SearchScreenSpec
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.blossom.ui.UiKoinModuleContributorLambda1
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.UserAgentProvider
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.web.banner.BannerContributor
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.datetime.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import timber.log.Timber
import ua.hospes.lazygrid.GridItemSpan

/**
 * classId is set once and picks the branch in invoke. Each branch casts p1 itself, so one class
 * can serve callbacks whose real parameter types differ. That includes Module, Campaigns,
 * SemanticsConfiguration, ContentDrawScope and MutableElementCatalog.
 */
class MainModuleLambda0(val classId: Int) : (Any?) -> Any? {
    /**
     * Registers Android platform objects as Koin singles, so each is created at most once per Koin
     * container and shared by every injection site.
     */
    private fun mainKoinModule(value: Any?) {
        // A null or non-Module argument throws here, before anything is registered. The same
        // cast-first pattern holds for every module function below.
        val module = value as Module
        module.single<Application>(definition = MainModuleLambda1(0))
        module.single<AssetManager>(definition = MainModuleLambda1(2))
        module.single<Handler>(definition = MainModuleLambda1(3))
        module.single<PackageManager>(definition = MainModuleLambda1(4))
        module.single<Resources>(definition = MainModuleLambda1(5))
        module.single<SharedPreferences>(definition = MainModuleLambda1(6))
        // This is the only factory in the block, so each resolution of CompletableJob yields a new
        // job. Binding it to Job means a request for plain Job also gets a fresh CompletableJob
        // rather than a shared one.
        module.factory<CompletableJob>(definition = MainModuleLambda1(7)) bind Job::class
    }

    /**
     * Builds the app-level graph. Each bind adds the definition to the set returned when all
     * instances of the bound type are requested, while it still stays resolvable by its own class.
     */
    private fun appKoinModule(value: Any?) {
        val module = value as Module
        // OGAppKitImpl is registered as a single here and again further down in this function,
        // each time with a different definition number.
        module.single<OGAppKitImpl>(definition = AppKoinModuleContributorLambda1(0))
        module.factory<TabInfoProvider>(definition = AppKoinModuleContributorLambda1(5))
        // Binding to NavGraphContributor lets this contributor appear alongside the others from
        // the search, deals, bra fitting guide and modal modules when all NavGraphContributor
        // instances are collected.
        module.single<BlossomNavGraphContributor>(definition = AppKoinModuleContributorLambda1(14)) bind
            NavGraphContributor::class
        module.single<BottomNavigationMenuProvider>(definition = AppKoinModuleContributorLambda1(15))
        module.single<BlossomBraFittingStoreFinderAction>(definition = AppKoinModuleContributorLambda1(16)) bind
            BraFittingStoreFinderAction::class
        module.factory<BottomNavigationViewModel>(definition = AppKoinModuleContributorLambda1(17))
        module.single<CartBadgeCounterDataSource>(definition = AppKoinModuleContributorLambda1(18))
        module.single<WishlistBadgeCounterDataSource>(definition = AppKoinModuleContributorLambda1(19))
        module.single<VoucherBadgeCounterDataSource>(definition = AppKoinModuleContributorLambda1(20))
        module.single<CustomerRepository>(definition = AppKoinModuleContributorLambda1(21))
        module.factory<BlossomSplashConfig>(definition = AppKoinModuleContributorLambda1(23))
        // The qualifier is required because this module set holds several DataStore<*> singles. An
        // unqualified lookup of DataStore<*> would not select this one, so injection sites must
        // name "onboarding_state".
        module.single<DataStore<*>>(
            StringQualifier("onboarding_state"),
            definition = AppKoinModuleContributorLambda1(24),
        )
        module.single<OnboardingConfiguration>(definition = AppKoinModuleContributorLambda1(25))
        // As a factory bound to ElementCatalogContributorImpl, a new OnboardingBackgroundVideo is
        // built every time element catalog contributors are collected.
        module.factory<OnboardingBackgroundVideo>(definition = AppKoinModuleContributorLambda1(26)) bind
            ElementCatalogContributorImpl::class
        module.single<OnboardingRepository>(definition = AppKoinModuleContributorLambda1(27))
        // Being a single bound to SplashContributor, the same ForceAppUpdateSplashContributor
        // instance is returned on every collection of splash contributors.
        module.single<ForceAppUpdateSplashContributor>(definition = AppKoinModuleContributorLambda1(28)) bind
            SplashContributor::class
        // PostCreate is the most common binding in this class. Every single or factory bound to it
        // becomes part of the PostCreate collection, so adding the binding is what enlists a class
        // there.
        module.single<PushSettingsMigration>(definition = AppKoinModuleContributorLambda1(29)) bind
            PostCreate::class
        // This entry takes its definition from MainModuleLambda1, while its neighbours use
        // AppKoinModuleContributorLambda1. The integer is the only thing that differs between
        // definitions of the same class, so changing it changes what gets built.
        module.single<PlayStoreUrlHandler>(definition = MainModuleLambda1(1)) bind UrlHandler::class
        module.single<HandleSettingsBridgeEvent>(definition = AppKoinModuleContributorLambda1(3)) bind
            PostCreate::class
        module.single<DispatchCartCountAsUserProperty>(definition = AppKoinModuleContributorLambda1(4)) bind
            PostCreate::class
        module.single<DispatchWishlistCountAsUserProperty>(definition = AppKoinModuleContributorLambda1(6)) bind
            PostCreate::class
        module.single<HandleCustomSchemeLinks>(definition = AppKoinModuleContributorLambda1(7)) bind
            UrlHandler::class
        module.single<OGAppKitImpl>(definition = AppKoinModuleContributorLambda1(8))
        module.single<OGTracking>(definition = AppKoinModuleContributorLambda1(9))
        module.single<OGAppKitTrackingBridge>(definition = AppKoinModuleContributorLambda1(10)) bind
            PostCreate::class
        module.single<OGAppKitWebbridgeTrackingBridge>(definition = AppKoinModuleContributorLambda1(11)) bind
            PostCreate::class
        module.single<OGTrackingInitializer>(definition = AppKoinModuleContributorLambda1(12)) bind
            PostCreate::class
        module.single<RecommendationUrlHandler>(definition = AppKoinModuleContributorLambda1(13)) bind
            UrlHandler::class
    }

    /**
     * The user-agent and header providers are factories, so each injection builds a new provider.
     * The URL scheme handlers, the interceptor contributor and TokenSafe are singles shared across
     * the container.
     */
    private fun networkKoinModule(value: Any?) {
        val module = value as Module
        module.factory<WebViewDefaultUserAgentProvider>(definition = BaseKoinModuleContributorLambda1(0))
        module.factory<UserAgentInfixProvider>(definition = BaseKoinModuleContributorLambda1(18))
        module.factory<UserAgentProvider>(definition = BaseKoinModuleContributorLambda1(19))
        module.factory<NetworkHeaderProvider>(definition = BaseKoinModuleContributorLambda1(20))
        module.factory<DefaultBlossomUserAgentContributor>(definition = BaseKoinModuleContributorLambda1(21)) bind
            // The bound type is the nested Contributor of BlossomUserAgentProvider, so this
            // default contributor is returned whenever contributors of that nested type are
            // collected.
            BlossomUserAgentProvider.Contributor::class
        module.single<HandleSmsUrlScheme>(definition = BaseKoinModuleContributorLambda1(22)) bind
            UrlHandler::class
        module.single<HandleTelUrlScheme>(definition = BaseKoinModuleContributorLambda1(23)) bind
            UrlHandler::class
        module.single<DefaultHeadersInterceptorContributor>(definition = BaseKoinModuleContributorLambda1(24)) bind
            NetworkInterceptorContributor::class
        // TokenSafe is registered only under its own class, with no binding, so it is found only
        // by asking for TokenSafe directly.
        module.single<TokenSafe>(definition = BaseKoinModuleContributorLambda1(25))
    }

    /**
     * Spans two definition classes: numbers 26 to 29 come from BaseKoinModuleContributorLambda1,
     * and numbers 1 to 4 come from DealsKoinModuleContributorLambda1.
     */
    private fun braFittingGuideKoinModule(value: Any?) {
        val module = value as Module
        module.factory<BraFittingGuideViewModel>(definition = BaseKoinModuleContributorLambda1(26))
        module.single<HandleOpenBraFittingGuide>(definition = BaseKoinModuleContributorLambda1(27)) bind
            UrlHandler::class
        module.single<BfgHolderLocalDataSource>(definition = BaseKoinModuleContributorLambda1(28))
        // As a factory bound to PostCreate, a separate BraFittingGuideConfigUpdate is built every
        // time the PostCreate collection is resolved, instead of one shared instance.
        module.factory<BraFittingGuideConfigUpdate>(definition = BaseKoinModuleContributorLambda1(29)) bind
            PostCreate::class
        module.single<BraFittingGuideRepository>(definition = DealsKoinModuleContributorLambda1(1))
        module.single<BraFittingGuideNetworkDataSource>(definition = DealsKoinModuleContributorLambda1(2))
        // Bound to NetworkInterceptorContributor together with
        // DefaultHeadersInterceptorContributor and SearchHeaderInterceptor, so all three are
        // returned when interceptor contributors are collected.
        module.single<BraFittingGuideRequestInterceptor>(definition = DealsKoinModuleContributorLambda1(3)) bind
            NetworkInterceptorContributor::class
        module.single<BraFittingGuideNavGraphContributor>(definition = DealsKoinModuleContributorLambda1(4)) bind
            NavGraphContributor::class
    }

    /**
     * Registers three counters, each preceded by its own qualified DataStore. The qualifiers keep
     * the three DataStore<*> singles apart from each other and from the onboarding one.
     */
    private fun coordinatorKoinModule(value: Any?) {
        val module = value as Module
        // The qualifier string is the only thing separating this DataStore from the other two in
        // this function. A duplicate name would make two definitions compete for the same key.
        module.single<DataStore<*>>(
            StringQualifier("coordinator_app_start_count"),
            definition = DealsKoinModuleContributorLambda1(5),
        )
        module.single<AppStartCounter>(definition = DealsKoinModuleContributorLambda1(6))
        module.single<DataStore<*>>(
            StringQualifier("coordinator_screen_view_count"),
            definition = DealsKoinModuleContributorLambda1(7),
        )
        module.single<ScreenViewCounter>(definition = DealsKoinModuleContributorLambda1(8))
        module.single<CoordinatorEventDispatcher>(definition = DealsKoinModuleContributorLambda1(9))
        module.single<DataStore<*>>(
            StringQualifier("coordinator_behavior_invocations_count"),
            definition = DealsKoinModuleContributorLambda1(10),
        )
        module.single<BehaviorInvocationsCounter>(definition = DealsKoinModuleContributorLambda1(11))
        // BehaviorQueue is a factory, so every resolution yields a new queue. The counters and the
        // dispatcher beside it are shared singles.
        module.factory<BehaviorQueue>(definition = DealsKoinModuleContributorLambda1(12))
        // createdAtStart makes Koin build the Coordinator when eager instances are created at
        // container start, not on first request. Any failure in its definition or its dependencies
        // therefore shows up at startup.
        module.single<Coordinator>(createdAtStart = true, definition = DealsKoinModuleContributorLambda1(13))
    }

    /**
     * Registers the deals feature. Handlers, the banner resolver, the nav graph, the configurator
     * and the data stores are singles. The banner action provider and the three view models are
     * factories, built new on each request.
     */
    private fun dealsKoinModule(value: Any?) {
        val module = value as Module
        module.single<OGDeals>(definition = DealsKoinModuleContributorLambda1(0))
        module.single<DealsUrlHandler>(definition = DealsKoinModuleContributorLambda1(19)) bind
            UrlHandler::class
        module.single<DealsBannerResolver>(definition = DealsKoinModuleContributorLambda1(20)) bind
            // The bound type is the nested Processor of AssortmentPostProcessor, which places
            // DealsBannerResolver among the processors collected under that type.
            AssortmentPostProcessor.Processor::class
        module.single<DealsNavGraphContributor>(definition = DealsKoinModuleContributorLambda1(21)) bind
            NavGraphContributor::class
        module.single<DealsConfigurator>(definition = DealsKoinModuleContributorLambda1(22)) bind
            PostCreate::class
        module.single<ShakeDetector>(definition = DealsKoinModuleContributorLambda1(23))
        module.single<CampaignDataStore>(definition = DealsKoinModuleContributorLambda1(24))
        module.single<CodeDealDataStore>(definition = DealsKoinModuleContributorLambda1(14))
        // As a factory bound to BannerContributor, a new DealsCodeReminderBannerActionProvider is
        // made each time banner contributors are collected.
        module.factory<DealsCodeReminderBannerActionProvider>(definition = DealsKoinModuleContributorLambda1(15)) bind
            BannerContributor::class
        module.factory<DealsViewModel>(definition = DealsKoinModuleContributorLambda1(16))
        module.factory<ScratchViewModel>(definition = DealsKoinModuleContributorLambda1(17))
        module.factory<ShakeViewModel>(definition = DealsKoinModuleContributorLambda1(18))
    }

    /**
     * The remote config repository and the configuration contributor are singles. The splash
     * contributor is a factory, so it is rebuilt on every collection of SplashContributor.
     */
    private fun firebaseKoinModule(value: Any?) {
        val module = value as Module
        module.single<FirebaseRemoteConfigRepository>(definition = DealsKoinModuleContributorLambda1(25))
        module.single<FirebaseConfigurationContributor>(definition = DealsKoinModuleContributorLambda1(26)) bind
            ConfigurationContributor::class
        module.factory<FirebaseRemoteConfigSplashContributor>(definition = DealsKoinModuleContributorLambda1(27)) bind
            SplashContributor::class
    }

    private fun loginButtonKoinModule(value: Any?) {
        val module = value as Module
        // One LoginButtonImpl single answers requests for both LoginButton and LoginButtonImpl, so
        // both resolve to the same object.
        module.single<LoginButtonImpl>(definition = DealsKoinModuleContributorLambda1(28)) bind LoginButton::class
    }

    /**
     * All three entries are factories. The URL handler and the nav graph contributor are therefore
     * rebuilt each time their collections are resolved.
     */
    private fun modalKoinModule(value: Any?) {
        val module = value as Module
        module.factory<ModalLoginUrlHandler>(definition = DealsKoinModuleContributorLambda1(29)) bind
            UrlHandler::class
        // This module mixes definition sources: the first entry uses
        // DealsKoinModuleContributorLambda1 and the next two use AppKoinModuleContributorLambda1.
        module.factory<WebDialogNavGraphContributor>(definition = AppKoinModuleContributorLambda1(1)) bind
            NavGraphContributor::class
        module.factory<ModalLoginViewModel>(definition = AppKoinModuleContributorLambda1(2))
    }

    /**
     * Each of the three shop event classes is a single bound only to PostCreate, so it is reached
     * through the PostCreate collection rather than by its own class.
     */
    private fun shopKoinModule(value: Any?) {
        val module = value as Module
        module.single<EmitTrackEventOnTrackingShopEvent>(definition = MainModuleLambda1(8)) bind PostCreate::class
        module.single<EmitTrackEventOnPurchaseCompletedShopEvent>(definition = MainModuleLambda1(9)) bind
            PostCreate::class
        module.single<EmitTrackEventOnPurchaseCompletedNetShopEvent>(definition = MainModuleLambda1(10)) bind
            PostCreate::class
    }

    /**
     * Three event handlers join PostCreate. DefaultToastProvider is bound to ToastProvider, so
     * requests for ToastProvider receive this one shared instance.
     */
    private fun promobannerKoinModule(value: Any?) {
        val module = value as Module
        module.single<HandlePromoBridgeEvents>(definition = MainModuleLambda1(11)) bind PostCreate::class
        module.single<HandlePromoPageLoadEvents>(definition = MainModuleLambda1(12)) bind PostCreate::class
        // ToastProvider resolves to DefaultToastProvider only through this bind. Removing the bind
        // leaves no definition for ToastProvider among the modules shown here.
        module.single<DefaultToastProvider>(definition = MainModuleLambda1(13)) bind ToastProvider::class
        module.single<HandlePromoTriggerEvents>(definition = MainModuleLambda1(14)) bind PostCreate::class
    }

    /**
     * The push permission URL handler joins UrlHandler, and the web bridge trigger joins
     * PostCreate. CustomPromotionLayerDataRepository is a plain single with no extra binding.
     */
    private fun pushPromptKoinModule(value: Any?) {
        val module = value as Module
        module.single<HandlePushPermissionUrl>(definition = MainModuleLambda1(15)) bind UrlHandler::class
        module.single<PushPromotionTriggerWebBridgeEvent>(definition = MainModuleLambda1(16)) bind
            PostCreate::class
        module.single<CustomPromotionLayerDataRepository>(definition = MainModuleLambda1(17))
    }

    private fun salutationKoinModule(value: Any?) {
        val module = value as Module
        // A single bound to Salutation, so the interface and SalutationImpl resolve to the same
        // instance.
        module.single<SalutationImpl>(definition = MainModuleLambda1(18)) bind Salutation::class
    }

    /**
     * Draws definitions from MainModuleLambda1 (numbers 19 to 29) and
     * UiKoinModuleContributorLambda1 (numbers 1 to 3). SearchElementCatalogContributor and
     * SearchViewModel are factories; everything else is a single.
     */
    private fun searchKoinModule(value: Any?) {
        val module = value as Module
        module.factory<SearchElementCatalogContributor>(definition = MainModuleLambda1(24)) bind
            ElementCatalogContributorImpl::class
        module.single<SearchNavigator>(definition = MainModuleLambda1(29))
        module.single<SearchNavGraphContributor>(definition = UiKoinModuleContributorLambda1(1)) bind
            NavGraphContributor::class
        module.single<AppBarActionProvider>(definition = UiKoinModuleContributorLambda1(2))
        // binds with an array attaches two extra types at once. One
        // ClearSearchHistoryOnCountryChange single is then returned for its own class, for the
        // PostCreate collection and for SearchHistoryClear.
        module.single<ClearSearchHistoryOnCountryChange>(definition = UiKoinModuleContributorLambda1(3)) binds
            arrayOf<KClass<*>>(PostCreate::class, SearchHistoryClear::class)
        module.single<SearchUrlHandler>(definition = MainModuleLambda1(19)) bind UrlHandler::class
        module.single<SearchRemoteDataSource>(definition = MainModuleLambda1(20))
        module.single<SearchLocalDataSource>(definition = MainModuleLambda1(21))
        module.single<PriceFormatter>(definition = MainModuleLambda1(22))
        // Bound to SearchShortcutContributor, so the feature-config shortcuts appear whenever
        // shortcut contributors are collected.
        module.single<FeatureConfigShortcutsContributor>(definition = MainModuleLambda1(23)) bind
            SearchShortcutContributor::class
        module.single<SearchRepository>(definition = MainModuleLambda1(25))
        module.single<SearchHeaderInterceptor>(definition = MainModuleLambda1(26)) bind
            NetworkInterceptorContributor::class
        module.factory<SearchViewModel>(definition = MainModuleLambda1(27))
        module.single<SearchCustomActionProvider>(definition = MainModuleLambda1(28))
    }

    // Registers the search entrance emitter for SearchScreenSpec in the catalog.
    private fun registerSearchEntrance(value: Any?) {
        // The cast fails with ClassCastException for null or any other type, before anything is
        // logged or stored.
        val catalog = value as MutableElementCatalog
        // The composable stored as the emitter content is taken from a compiler-held singleton
        // lambda, so the same instance is reused on every call.
        val content = `ComposableSingletons$SearchEntranceKt`.lambda_1
        // The scope wraps the same catalog and is stored alongside the content, pairing each
        // emitter with the catalog it was registered into.
        val scope = CatalogScope(catalog)
        Timber.d("Catalog - register " + SearchScreenSpec::class.java.name + ", with ID null in scope " + scope)
        // The key pairs the SearchScreenSpec class with a null ID, so this registration applies to
        // the spec type as a whole and matches only other entries that also have a null ID.
        val key = MutableElementCatalog.Key(SearchScreenSpec::class.java, null)
        // getOrDefault yields an empty list when no emitter exists for the key yet, so the first
        // registration works without a separate null check.
        val existing = catalog.emitters.getOrDefault(key, emptyList())
        // A new list is built with this entry first, followed by any earlier entries. Example:
        // with one existing emitter E, the stored list becomes [(scope, content), E]. Each call
        // adds another pair, so calling twice leaves two identical-looking entries.
        catalog.emitters[key] = listOf(scope to content) + existing
    }

    /**
     * Every module function and the catalog branch return Unit, so invoke yields Unit for those
     * ids. The other branches return a state object, a span or a filtered list.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> mainKoinModule(p1)
        // Branches 1, 2, 12 and 16 ignore p1 and return a fixed state value, so the argument may
        // be null for them.
        1 -> AssortmentContract.AssortmentUiState.Error
        2 -> AssortmentContract.AssortmentUiState.Loading
        // Ids 3 to 7 and 9 all ignore p1 and return a new GridItemSpan built with 2.
        3 -> GridItemSpan(2)
        4 -> GridItemSpan(2)
        5 -> GridItemSpan(2)
        6 -> GridItemSpan(2)
        7 -> GridItemSpan(2)
        8 -> {
            (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            Unit
        }
        9 -> GridItemSpan(2)
        10 -> networkKoinModule(p1)
        11 -> braFittingGuideKoinModule(p1)
        // Builds an Error state that wraps Start, a fresh object on each call, unlike the
        // object-like states in branches 1, 2 and 16.
        12 -> BraFittingGuideContract.State.Error(BraFittingGuideContract.State.Start)
        13 -> coordinatorKoinModule(p1)
        // Keeps only campaigns that are currently running and have a banner.
        14 -> (p1 as Campaigns).items.filter { campaign ->
            val now = Clock.System.now()
            // Both bounds are inclusive, and now is read again for each campaign. Example: with
            // startDate at t=10 and endDate at t=20, a campaign is kept when now is 10, 15 or 20
            // and its banner is set; it is dropped when now is 21 or when its banner is null.
            now <= campaign.endDate && now >= campaign.startDate && campaign.banner != null
        }
        15 -> dealsKoinModule(p1)
        16 -> ScratchContract.State.Revealed
        17 -> firebaseKoinModule(p1)
        18 -> loginButtonKoinModule(p1)
        19 -> modalKoinModule(p1)
        20 -> appKoinModule(p1)
        21 -> {
            (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            Unit
        }
        // Ids 22 and 23 run the same drawing steps in the same order.
        22 -> {
            val scope = p1 as ContentDrawScope
            // The content is drawn first so both gradients land on top of it. Drawing the
            // gradients before drawContent would let the content cover them.
            scope.drawContent()
            scope.topGradient()
            scope.bottomGradient()
            Unit
        }
        23 -> {
            val scope = p1 as ContentDrawScope
            scope.drawContent()
            scope.topGradient()
            scope.bottomGradient()
            Unit
        }
        24 -> shopKoinModule(p1)
        25 -> promobannerKoinModule(p1)
        26 -> pushPromptKoinModule(p1)
        27 -> salutationKoinModule(p1)
        28 -> searchKoinModule(p1)
        else -> registerSearchEntrance(p1)
    }
}
