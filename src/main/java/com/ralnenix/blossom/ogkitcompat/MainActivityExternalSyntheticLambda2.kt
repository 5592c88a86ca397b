/*
 * Turns one integer, fixed at construction, into one of many unrelated one-argument behaviours:
 * tuning Compose accessibility semantics, filling Koin modules with dependency definitions,
 * building 500 ms slide transitions, drawing content under two gradients, registering screen
 * composables in an element catalog, mapping an Either result to screen state, or returning a
 * constant. Each call to invoke checks classId and casts its argument to whatever type that branch
 * needs. A branch that changes state changes only the object it was handed, such as the semantics
 * configuration, Koin module or catalog emitter map; the instance keeps nothing but classId. So
 * one instance always does the same job, and callers must pass the matching argument type.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class)

package com.ralnenix.blossom.ogkitcompat

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Handler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import app.AppModuleExternalSyntheticOutline0
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.deals.DealsKoinModuleContributorExternalSyntheticLambda1
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchContract
import com.ralnenix.blossom.firebaseconfig.BuildInfo
import com.ralnenix.blossom.firebaseconfig.FirebaseConfigurationContributor
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigSettings
import com.ralnenix.blossom.loginbutton.LoginButton
import com.ralnenix.blossom.loginbutton.LoginButtonImpl
import com.ralnenix.blossom.modallogin.ModalLoginNavGraphContributor
import com.ralnenix.blossom.modallogin.ModalLoginUrlHandler
import com.ralnenix.blossom.modallogin.ModalLoginViewModel
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.main.MainModuleExternalSyntheticLambda1
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingElementCatalogContributor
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
import com.ralnenix.blossom.productdetail.ProductDetailNavGraphContributor
import com.ralnenix.blossom.productdetail.addtobasketsuccess.data.GetAddToBasketSuccessScreenUseCase
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessElementCatalogContributor
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessViewModel
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.AddToBasketSuccessScreenSpec
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.`ComposableSingletons$AddToBasketSuccessScreenKt`
import com.ralnenix.blossom.productdetail.productdetailpage.ProductDetailPageUrlHandler
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddVoucherToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.BasketBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetProductDetailScreenUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.RemoveProductFromWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.TrackingUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.WishlistBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailElementCatalogContributor
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.`ComposableSingletons$ProductDetailScreenKt`
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenSpec
import com.ralnenix.blossom.productdetail.productreviewspage.ProductReviewsPageUrlHandler
import com.ralnenix.blossom.productdetail.productreviewspage.data.GetProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.ShowMoreReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.SortProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsElementCatalogContributor
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsViewModel
import com.ralnenix.blossom.push.PushKoinModuleContributorExternalSyntheticLambda1
import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind

/**
 * Holds several small lambdas; [classId] selects the one that [invoke] runs.
 */
class MainActivityExternalSyntheticLambda2(val classId: Int) : (Any?) -> Any? {

    /**
     * Chooses the branch by classId and returns what that branch yields: Unit for branches that
     * only mutate o, otherwise a value. If o is not the type the chosen branch casts to (null
     * included), the cast throws before any work is done. Ids outside 0 to 28, and 24, 27 and 28,
     * do nothing and return Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (classId) {
            // Returns the argument unchanged as an Int; a null argument fails the cast to non-null
            // Int.
            0 -> {
                val integer = o as Int
                integer
            }
            1 -> {
                // Makes the node a traversal group so screen readers finish its children before
                // moving on. Index 1.0 puts it after siblings left at the default 0.0.
                val configuration = o as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0f
                Unit
            }
            2 -> {
                val configuration = o as SemanticsConfiguration
                // Makes accessibility services announce the node as a button, whatever its visual
                // form.
                configuration.role = Role.Button
                Unit
            }
            3 -> {
                val configuration = o as SemanticsConfiguration
                // Marks the node as a heading so screen readers can jump to it. Index -1.0 makes
                // it read before siblings at the default 0.0.
                configuration.heading()
                configuration.traversalIndex = -1.0f
                Unit
            }
            4 -> {
                val configuration = o as SemanticsConfiguration
                // Same -1.0 ordering as branch 3, but as a group rather than a heading, so the
                // whole subtree is read before default-index siblings.
                configuration.traversalIndex = -1.0f
                configuration.isTraversalGroup = true
                Unit
            }
            // Ignores o and always returns the same Revealed state object.
            5 -> ScratchContract.State.Revealed
            6 -> {
                val configuration = o as SemanticsConfiguration
                // Sets the index explicitly to 0.0, the default, so this node sorts with unmarked
                // siblings: after the -1.0 nodes of branches 3 and 4 and before the 1.0 nodes of
                // branches 1 and 11.
                configuration.traversalIndex = 0.0f
                Unit
            }
            7 -> {
                // The Definition casts are unchecked at runtime, as the file-level suppression
                // allows. Their type argument only decides which class Koin records for each
                // definition. single creates one shared instance per Koin container the first time
                // it is asked for.
                val module = o as Module
                // Qualifying this DataStore by the BuildInfo type keeps it apart from the
                // DataStore qualified as "onboarding_state" in branch 10, even though both share
                // the same class.
                module.single(
                    TypeQualifier(BuildInfo::class),
                    definition = DealsKoinModuleContributorExternalSyntheticLambda1(24) as Definition<DataStore<*>>
                )
                module.single(definition = DealsKoinModuleContributorExternalSyntheticLambda1(25) as Definition<FirebaseRemoteConfigSettings>)
                module.single(definition = DealsKoinModuleContributorExternalSyntheticLambda1(26) as Definition<FirebaseRemoteConfigRepository>)
                // bind also makes the contributor resolvable as ConfigurationContributor, so code
                // asking for that interface, or for all of its bindings, receives this same
                // singleton.
                module.single(definition = DealsKoinModuleContributorExternalSyntheticLambda1(27) as Definition<FirebaseConfigurationContributor>) bind ConfigurationContributor::class
                Unit
            }
            8 -> {
                val module = o as Module
                // The singleton can be injected either as LoginButtonImpl or through the
                // LoginButton interface, and both yield the same object.
                module.single(definition = DealsKoinModuleContributorExternalSyntheticLambda1(28) as Definition<LoginButtonImpl>) bind LoginButton::class
                Unit
            }
            9 -> {
                val module = o as Module
                // factory builds a fresh object on every resolution, so each request for these
                // handlers, contributors or view models gets its own instance with no shared
                // state.
                module.factory(definition = DealsKoinModuleContributorExternalSyntheticLambda1(29) as Definition<ModalLoginUrlHandler>) bind UrlHandler::class
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(1) as Definition<ModalLoginNavGraphContributor>) bind NavGraphContributor::class
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(2) as Definition<ModalLoginViewModel>)
                Unit
            }
            10 -> {
                // Each entry only records how to build its type. Nothing is built until first
                // requested, so the order of entries here does not decide construction order.
                val module = o as Module
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(0) as Definition<OGAppKitImpl>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(5) as Definition<OGL10n>)
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(15) as Definition<TabInfoProvider>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(16) as Definition<BottomNavigationMenuProvider>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(17) as Definition<BlossomBraFittingStoreFinderAction>) bind BraFittingStoreFinderAction::class
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(18) as Definition<BottomNavigationViewModel>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(19) as Definition<CartBadgeCountWebBridgeSource>) bind CartBadgeCountSource::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(20) as Definition<WishlistBadgeCountWebBridgeSource>) bind WishlistBadgeCountSource::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(21) as Definition<VoucherBadgeCounterDataSource>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(22) as Definition<CustomerRepository>)
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(23) as Definition<BlossomSplashConfig>)
                // The string qualifier means callers must ask for this DataStore by the name
                // "onboarding_state"; an unqualified request does not match it.
                module.single(
                    StringQualifier("onboarding_state"),
                    definition = AppKoinModuleContributorExternalSyntheticLambda1(25) as Definition<DataStore<*>>
                )
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(26) as Definition<OnboardingConfiguration>)
                // Bound to ElementCatalogContributorImpl alongside the product-detail contributors
                // of branch 21. Resolving every binding of that type gathers all of them.
                module.factory(definition = AppKoinModuleContributorExternalSyntheticLambda1(27) as Definition<OnboardingElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(28) as Definition<OnboardingRepository>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(29) as Definition<ForceAppUpdateSplashContributor>) bind SplashContributor::class
                // Several singletons here are also bound to PostCreate, so resolving all
                // PostCreate bindings yields each of them as a separate object. The same holds for
                // UrlHandler, which gathers the play store and recommendation handlers together
                // with those of branches 9 and 21.
                module.single(definition = MainModuleExternalSyntheticLambda1(1) as Definition<PushSettingsMigration>) bind PostCreate::class
                module.single(definition = MainModuleExternalSyntheticLambda1(2) as Definition<PlayStoreUrlHandler>) bind UrlHandler::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(3) as Definition<HandleSettingsBridgeEvent>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(4) as Definition<OGL10nInitializer>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(6) as Definition<DispatchCartCountAsUserProperty>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(7) as Definition<DispatchWishlistCountAsUserProperty>) bind PostCreate::class
                // A second OGAppKitImpl single with another factory index. Both entries declare
                // the same type and no qualifier, unlike the two DataStore entries, which are kept
                // apart by qualifiers.
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(8) as Definition<OGAppKitImpl>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(9) as Definition<OGTracking>)
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(10) as Definition<OGAppKitTrackingBridge>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(11) as Definition<OGAppKitWebbridgeTrackingBridge>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(12) as Definition<OGTrackingInitializer>) bind PostCreate::class
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(13) as Definition<RecommendationUrlHandler>) bind UrlHandler::class
                // Lets code that depends on the ExternalAppSchemeProvider interface receive this
                // concrete provider.
                module.single(definition = AppKoinModuleContributorExternalSyntheticLambda1(14) as Definition<OGExternalAppSchemeProvider>) bind ExternalAppSchemeProvider::class
                Unit
            }
            11 -> {
                val configuration = o as SemanticsConfiguration
                // testTagsAsResourceId exposes test tags in this subtree as resource ids to UI
                // automation tools. The 1.0 index orders the node after default-index siblings.
                configuration.traversalIndex = 1.0f
                configuration.testTagsAsResourceId = true
                Unit
            }
            12 -> {
                val configuration = o as SemanticsConfiguration
                // Groups the subtree for traversal without changing its index, so it keeps the
                // default 0.0 position among its siblings.
                configuration.isTraversalGroup = true
                Unit
            }
            13 -> {
                // Branches 13 to 16 form two enter/exit pairs: 13 and 14 slide toward the start
                // edge, 15 and 16 toward the end edge. Each uses a 500 ms tween with the default
                // easing. Start and End follow layout direction, so in a left-to-right layout
                // Start means left.
                val impl = o as AnimatedContentTransitionScope<*>
                impl.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500))
            }
            14 -> {
                val impl = o as AnimatedContentTransitionScope<*>
                // Exit counterpart of branch 13: the outgoing content slides toward the start edge
                // over the same 500 ms, keeping enter and exit in step.
                impl.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500))
            }
            15 -> {
                val impl = o as AnimatedContentTransitionScope<*>
                // Enter transition toward the end edge, the mirror of branch 13.
                impl.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500))
            }
            16 -> {
                val impl = o as AnimatedContentTransitionScope<*>
                // Exit toward the end edge, pairing with branch 15 the way 14 pairs with 13.
                impl.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500))
            }
            17 -> {
                val module = o as Module
                // Registers platform services and shared preferences as singletons, so every
                // consumer shares one instance each.
                module.single(definition = MainModuleExternalSyntheticLambda1(0) as Definition<Application>)
                module.single(definition = MainModuleExternalSyntheticLambda1(3) as Definition<AssetManager>)
                module.single(definition = MainModuleExternalSyntheticLambda1(4) as Definition<Handler>)
                module.single(definition = MainModuleExternalSyntheticLambda1(5) as Definition<PackageManager>)
                module.single(definition = MainModuleExternalSyntheticLambda1(6) as Definition<Resources>)
                module.single(definition = MainModuleExternalSyntheticLambda1(7) as Definition<SharedPreferences>)
                // CompletableJob is a factory and is also bound to Job, so each injection of
                // either type gets a new, independent job and cancelling one does not affect the
                // others.
                module.factory(definition = MainModuleExternalSyntheticLambda1(8) as Definition<CompletableJob>) bind Job::class
                Unit
            }
            18 -> {
                val scope = o as ContentDrawScope
                // Draws the composable's own content first, then both gradients on top. Reversing
                // the order would hide the gradients beneath the content.
                scope.drawContent()
                scope.topGradient()
                scope.bottomGradient()
                Unit
            }
            19 -> {
                val scope = o as ContentDrawScope
                // Same drawing as branch 18, content first and then both gradients on top, so
                // either id gives the same result.
                scope.drawContent()
                scope.topGradient()
                scope.bottomGradient()
                Unit
            }
            20 -> {
                val module = o as Module
                // Each shop-event tracker is a singleton bound to PostCreate, which adds it to the
                // set gathered from branch 10.
                module.single(definition = MainModuleExternalSyntheticLambda1(9) as Definition<EmitTrackEventOnTrackingShopEvent>) bind PostCreate::class
                module.single(definition = MainModuleExternalSyntheticLambda1(10) as Definition<EmitTrackEventOnPurchaseCompletedShopEvent>) bind PostCreate::class
                module.single(definition = MainModuleExternalSyntheticLambda1(11) as Definition<EmitTrackEventOnPurchaseCompletedNetShopEvent>) bind PostCreate::class
                Unit
            }
            21 -> {
                val module = o as Module
                // Like branch 10, the badge sources here are bound to CartBadgeCountSource and
                // WishlistBadgeCountSource, so with both modules loaded each interface has a
                // web-bridge and a native implementation registered.
                module.single(definition = MainModuleExternalSyntheticLambda1(22) as Definition<OGNative>)
                module.single(definition = MainModuleExternalSyntheticLambda1(14) as Definition<NativeApiInitializerStateRepo>)
                module.factory(definition = MainModuleExternalSyntheticLambda1(21) as Definition<ProductDetailElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                module.factory(definition = MainModuleExternalSyntheticLambda1(23) as Definition<ProductReviewsElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                module.factory(definition = MainModuleExternalSyntheticLambda1(24) as Definition<AddToBasketSuccessElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                module.factory(definition = MainModuleExternalSyntheticLambda1(25) as Definition<ProductDetailNavGraphContributor>) bind NavGraphContributor::class
                module.factory(definition = MainModuleExternalSyntheticLambda1(26) as Definition<ProductDetailPageUrlHandler>) bind UrlHandler::class
                module.factory(definition = MainModuleExternalSyntheticLambda1(27) as Definition<ProductReviewsPageUrlHandler>) bind UrlHandler::class
                module.single(definition = MainModuleExternalSyntheticLambda1(28) as Definition<WishlistBadgeCountNativeSource>) bind WishlistBadgeCountSource::class
                module.single(definition = MainModuleExternalSyntheticLambda1(29) as Definition<BasketBadgeCountNativeSource>) bind CartBadgeCountSource::class
                // Use cases are singletons, so one instance is shared by all view models. The view
                // models below are factories, so each screen gets its own.
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(1) as Definition<GetProductDetailScreenUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(2) as Definition<GetBasketUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(3) as Definition<AddProductToBasketUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(4) as Definition<AddVoucherToBasketUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(5) as Definition<GetWishlistUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(6) as Definition<AddProductToWishlistUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(7) as Definition<RemoveProductFromWishlistUseCase>)
                module.single(definition = PushKoinModuleContributorExternalSyntheticLambda1(8) as Definition<GetProductReviewsUseCase>)
                module.single(definition = MainModuleExternalSyntheticLambda1(12) as Definition<SortProductReviewsUseCase>)
                module.single(definition = MainModuleExternalSyntheticLambda1(13) as Definition<ShowMoreReviewsUseCase>)
                module.single(definition = MainModuleExternalSyntheticLambda1(15) as Definition<GetAddToBasketSuccessScreenUseCase>)
                // TrackingUseCase is a factory, unlike the other use cases, so each consumer gets
                // a new instance.
                module.factory(definition = MainModuleExternalSyntheticLambda1(16) as Definition<TrackingUseCase>)
                module.factory(definition = MainModuleExternalSyntheticLambda1(17) as Definition<ProductDetailViewModel>)
                module.factory(definition = MainModuleExternalSyntheticLambda1(18) as Definition<ProductReviewsViewModel>)
                module.factory(definition = MainModuleExternalSyntheticLambda1(19) as Definition<AddToBasketSuccessViewModel>)
                module.factory(definition = MainModuleExternalSyntheticLambda1(20) as Definition<ModalWebViewModel>)
                Unit
            }
            22 -> {
                // Registers the add-to-basket success screen's composable under the catalog key
                // built for AddToBasketSuccessScreenSpec with a null ID. The descriptive string
                // only names the class and scope; the argument 2 is passed through as given.
                val catalog = o as MutableElementCatalog
                val function = `ComposableSingletons$AddToBasketSuccessScreenKt`.`lambda$-1062518889`
                val scope = CatalogScope(catalog)
                val key = AppModuleExternalSyntheticOutline0.catalogKey(
                    catalog,
                    2,
                    "Catalog - register ${AddToBasketSuccessScreenSpec::class.java.name}, with ID null in scope $scope",
                    AddToBasketSuccessScreenSpec::class.java,
                    null
                )
                // emitters is the catalog's own map, so writing the key here changes the shared
                // catalog directly.
                val emitters = catalog.emitters
                // When nothing is stored under the key yet, an empty list stands in, so the first
                // registration stores only the new entries. If [A] is already stored, the key
                // afterwards holds the new emitters followed by A. Registering twice keeps both
                // copies.
                val orDefault = emitters.getOrDefault(key, emptyList())
                // Newly registered emitters come before the ones already stored under the key
                emitters[key] = AppModuleExternalSyntheticOutline0.emitterList(scope, function) + orDefault
                Unit
            }
            23 -> {
                // Converts a result into screen state. A success value is cast to
                // AddToBasketSuccessScreen, and the cast throws if it holds any other type. An
                // error value is passed on unchanged inside the Error state.
                when (val either = o as Either<*, *>) {
                    is Either.Success<*> -> AddToBasketSuccessContract.State.AddToBasketSuccessScreen(either.value as AddToBasketSuccessScreen)
                    is Either.Error -> AddToBasketSuccessContract.State.Error(either.value)
                }
            }
            // Does nothing and returns Unit, whatever o is.
            24 -> Unit
            25 -> {
                // Same registration as branch 22, but for ProductDetailScreenSpec and its own
                // composable, so each spec gets a separate key in the shared emitter map.
                val catalog = o as MutableElementCatalog
                val function = `ComposableSingletons$ProductDetailScreenKt`.`lambda$-772064654`
                val scope = CatalogScope(catalog)
                val key = AppModuleExternalSyntheticOutline0.catalogKey(
                    catalog,
                    2,
                    "Catalog - register ${ProductDetailScreenSpec::class.java.name}, with ID null in scope $scope",
                    ProductDetailScreenSpec::class.java,
                    null
                )
                val emitters = catalog.emitters
                // As in branch 22, the new emitters go before any already under this key, and an
                // empty list stands in for a missing key.
                val orDefault = emitters.getOrDefault(key, emptyList())
                emitters[key] = AppModuleExternalSyntheticOutline0.emitterList(scope, function) + orDefault
                Unit
            }
            // Ignores o and returns the shared Loading state object.
            26 -> ProductDetailContract.State.Loading
            // Branches 27 and 28 do nothing and return Unit, the same as the else branch for
            // unknown ids.
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
