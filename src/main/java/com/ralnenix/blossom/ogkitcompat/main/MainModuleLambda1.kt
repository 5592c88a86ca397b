/*
 * Builds the objects behind a set of Koin definitions, and the integer classId chooses which one
 * an instance constructs. Each call resolves its collaborators from the Koin Scope with get, and
 * the view models also read caller-supplied arguments from the ParametersHolder. Branches 15, 26
 * and 27 follow one pattern. They read ProductDetailFeatureConfiguration from
 * ConfigurationRepository under its own identifier and under any AlternativeFeatureId identifiers,
 * merge those flows, and hand the result to a use case or URL handler. Several branches ask the
 * scope for types that other branches build, such as the Application, so those types must be
 * resolvable in the same scope.
 */
package com.ralnenix.blossom.ogkitcompat.main

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.ogkitcompat.PushSettingsMigration
import com.ralnenix.blossom.ogkitcompat.rating.PlayStoreUrlHandler
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnTrackingShopEvent
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow1
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow2
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow3
import com.ralnenix.blossom.productdetail.ProductDetailConfigStateFlow1
import com.ralnenix.blossom.productdetail.ProductDetailConfigStateFlow2
import com.ralnenix.blossom.productdetail.ProductDetailConfigStateFlow3
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.productdetail.ProductDetailNavGraphContributor
import com.ralnenix.blossom.productdetail.ProductReviewsConfigStateFlow1
import com.ralnenix.blossom.productdetail.ProductReviewsConfigStateFlow2
import com.ralnenix.blossom.productdetail.ProductReviewsConfigStateFlow3
import com.ralnenix.blossom.productdetail.addtobasketsuccess.data.GetAddToBasketSuccessScreenUseCase
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessElementCatalogContributor
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessViewModel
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
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailElementCatalogContributor
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebViewModel
import com.ralnenix.blossom.productdetail.productreviewspage.ProductReviewsPageUrlHandler
import com.ralnenix.blossom.productdetail.productreviewspage.data.GetProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.ShowMoreReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.SortProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsElementCatalogContributor
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsViewModel
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import io.perfmark.Tag
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature, (Scope, ParametersHolder) -> Any?, so one class with a
 * numeric selector can serve as many separate definitions. classId is fixed at construction and
 * decides what every invoke returns.
 */
class MainModuleLambda1(val classId: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each call builds or looks up one object for classId and stores nothing here, so any reuse
     * across calls comes from Koin itself.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Values 0 to 28 have their own branches, and every other value, including negatives,
        // falls through to else.
        return when (classId) {
            // The cast throws ClassCastException if the application context is not an Application.
            // Branches 3, 5, 6 and 7 then resolve that Application type from the scope.
            0 -> { scope.androidContext().applicationContext as Application }
            // Takes SharedPreferences (the type branch 7 builds), the push opt-in repository and a
            // coroutine scope from getCoroutineScope.
            1 -> { PushSettingsMigration(scope.get<SharedPreferences>(), scope.get<PushOptInRepository>(), scope.getCoroutineScope()) }
            2 -> { PlayStoreUrlHandler() }
            // Branches 3, 5 and 6 return the Application's AssetManager, PackageManager and
            // Resources rather than creating new objects.
            3 -> { scope.get<Application>().assets }
            // Bound to the main looper, so work posted to it runs on the UI thread whichever
            // thread resolves it.
            4 -> { Handler(Looper.getMainLooper()) }
            5 -> { scope.get<Application>().packageManager }
            6 -> { scope.get<Application>().resources }
            7 -> {
                val context: Context = scope.get<Application>()
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. The file
                // name comes from Tag.getDefaultSharedPreferencesName.
                context.getSharedPreferences(Tag.getDefaultSharedPreferencesName(context), 0)
            }
            // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the
            // job itself.
            8 -> { SupervisorJob() }
            // Branches 9 to 11 pass the same three dependencies in the same order: the web bridge
            // dispatcher, a coroutine scope and the tracking dealer.
            9 -> { EmitTrackEventOnTrackingShopEvent(scope.get<WebBridgeEventDispatcher>(), scope.getCoroutineScope(), scope.get<TrackingDealer>()) }
            10 -> { EmitTrackEventOnPurchaseCompletedShopEvent(scope.get<WebBridgeEventDispatcher>(), scope.getCoroutineScope(), scope.get<TrackingDealer>()) }
            11 -> { EmitTrackEventOnPurchaseCompletedNetShopEvent(scope.get<WebBridgeEventDispatcher>(), scope.getCoroutineScope(), scope.get<TrackingDealer>()) }
            12 -> { SortProductReviewsUseCase(scope.get<OGNative>()) }
            13 -> { ShowMoreReviewsUseCase(scope.get<OGNative>()) }
            // Creates a new repo with no arguments on every call. Branch 17 resolves this type
            // from the scope for ProductDetailViewModel.
            14 -> { NativeApiInitializerStateRepo() }
            15 -> {
                val ogn = scope.get<OGNative>()
                val repository = scope.get<ConfigurationRepository>()
                // A default instance is created by reflection so that its identifier and class
                // annotations can be read. createInstance throws unless the class has a
                // constructor whose parameters are all optional.
                val configuration: FeatureConfiguration = ProductDetailFeatureConfiguration::class.createInstance()
                // getAnnotationsByType returns an empty array when the class has no
                // AlternativeFeatureId, and that selects the single-source branch below.
                val annotationsByType = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                // The primary source always comes first in the list that is reduced below.
                val orNull = repository.getOrNull(configuration.identifier, ProductDetailFeatureConfiguration.serializer())
                // Configurations stored under alternative feature ids are combined with the primary one
                val flow: Flow<ProductDetailFeatureConfiguration> =
                    if (annotationsByType.isEmpty()) {
                        ProductDetailConfigFlow1(orNull, configuration)
                    } else {
                        val list = annotationsByType.map { repository.getOrNull(it.identifier, ProductDetailFeatureConfiguration.serializer()) }
                        // The list always holds at least the primary flow, so reduce never meets
                        // an empty list. With two alternative ids there are three flows, and
                        // reduce joins them in two steps, first (primary, alt1) and then that
                        // result with alt2, each step through the same merge call with
                        // ProductDetailConfigFlow2.
                        val combined = (listOf(orNull) + list).reduce<Flow<*>, Flow<*>> { acc, next ->
                            `FlowUtil$createFlow$$inlined$map$1`(acc, next, ProductDetailConfigFlow2(null), 8)
                        }
                        // The merged flow and the default configuration go to
                        // ProductDetailConfigFlow3, just as the single-source case gives
                        // ProductDetailConfigFlow1 the primary flow and the default.
                        ProductDetailConfigFlow3(combined, configuration)
                    }
                // Unlike branches 26 and 27, the flow is passed on without stateIn, so no current
                // value is held here.
                GetAddToBasketSuccessScreenUseCase(ogn, flow)
            }
            // View models in branches 17 and 19 resolve this type from the scope.
            16 -> { TrackingUseCase(scope.get<OGTracking>()) }
            17 -> {
                // The String comes from the parameters supplied by whoever requests the view model
                // and must be present. The other 16 dependencies come from the scope, including
                // the TrackingUseCase and NativeApiInitializerStateRepo types that branches 16 and
                // 14 build.
                ProductDetailViewModel(holder.get<String>(), scope.get<GetProductDetailScreenUseCase>(), scope.get<GetBasketUseCase>(), scope.get<AddProductToBasketUseCase>(), scope.get<AddVoucherToBasketUseCase>(), scope.get<GetWishlistUseCase>(), scope.get<AddProductToWishlistUseCase>(), scope.get<RemoveProductFromWishlistUseCase>(), scope.get<Navigator>(), scope.get<Sharing>(), scope.get<ClipboardManager>(), scope.get<BetterToastController>(), scope.get<TrackingUseCase>(), scope.get<OGL10n>(), scope.get<AccessibilityAnnouncer>(), scope.get<Performance>(), scope.get<NativeApiInitializerStateRepo>())
            }
            // ViewModelArgs must be among the supplied parameters. SortProductReviewsUseCase and
            // ShowMoreReviewsUseCase are the types branches 12 and 13 build.
            18 -> { ProductReviewsViewModel(holder.get<ProductReviewsViewModel.ViewModelArgs>(), scope.get<GetProductReviewsUseCase>(), scope.get<SortProductReviewsUseCase>(), scope.get<ShowMoreReviewsUseCase>(), scope.get<AccessibilityAnnouncer>(), scope.get<Navigator>(), scope.get<OGL10n>()) }
            // Besides its args from the parameters, it resolves
            // GetAddToBasketSuccessScreenUseCase, the type branch 15 builds.
            19 -> { AddToBasketSuccessViewModel(holder.get<AddToBasketSuccessViewModel.ViewModelArgs>(), scope.get<GetAddToBasketSuccessScreenUseCase>(), scope.get<Navigator>(), scope.get<TrackingUseCase>(), scope.get<AddProductToWishlistUseCase>(), scope.get<RemoveProductFromWishlistUseCase>()) }
            // Needs only the web bridge dispatcher, the same type branches 9 to 11 use.
            20 -> { ModalWebViewModel(scope.get<WebBridgeEventDispatcher>()) }
            // Branches 21, 23, 24 and 25 take no dependencies and return a new contributor on each
            // call.
            21 -> { ProductDetailElementCatalogContributor() }
            // Returns whatever native() gives on the OGAppKitImpl from the scope instead of
            // constructing a new object.
            22 -> { scope.get<OGAppKitImpl>().native() }
            23 -> { ProductReviewsElementCatalogContributor() }
            24 -> { AddToBasketSuccessElementCatalogContributor() }
            25 -> { ProductDetailNavGraphContributor() }
            26 -> {
                // Performs the same configuration lookup as branch 15, but with the
                // ProductDetailConfigStateFlow helpers.
                val repository = scope.get<ConfigurationRepository>()
                val configuration: FeatureConfiguration = ProductDetailFeatureConfiguration::class.createInstance()
                val annotationsByType = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val orNull = repository.getOrNull(configuration.identifier, ProductDetailFeatureConfiguration.serializer())
                // Configurations stored under alternative feature ids are combined with the primary one
                val flow: Flow<ProductDetailFeatureConfiguration> =
                    if (annotationsByType.isEmpty()) {
                        ProductDetailConfigStateFlow1(orNull, configuration)
                    } else {
                        val list = annotationsByType.map { repository.getOrNull(it.identifier, ProductDetailFeatureConfiguration.serializer()) }
                        val combined = (listOf(orNull) + list).reduce<Flow<*>, Flow<*>> { acc, next ->
                            `FlowUtil$createFlow$$inlined$map$1`(acc, next, ProductDetailConfigStateFlow2(null), 8)
                        }
                        ProductDetailConfigStateFlow3(combined, configuration)
                    }
                val base = scope.getCoroutineScope()
                // stateIn with SharingStarted.Eagerly starts collecting at once in the scope from
                // getCoroutineScope and keeps collecting while that scope is active. Until the
                // repository emits, the handler sees a freshly created default
                // ProductDetailFeatureConfiguration.
                ProductDetailPageUrlHandler(flow.stateIn(base, SharingStarted.Eagerly, ProductDetailFeatureConfiguration::class.createInstance()))
            }
            27 -> {
                // Repeats branch 26 with the ProductReviewsConfigStateFlow helpers, still reading
                // ProductDetailFeatureConfiguration under its identifier.
                val repository = scope.get<ConfigurationRepository>()
                val configuration: FeatureConfiguration = ProductDetailFeatureConfiguration::class.createInstance()
                val annotationsByType = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val orNull = repository.getOrNull(configuration.identifier, ProductDetailFeatureConfiguration.serializer())
                // Configurations stored under alternative feature ids are combined with the primary one
                val flow: Flow<ProductDetailFeatureConfiguration> =
                    if (annotationsByType.isEmpty()) {
                        ProductReviewsConfigStateFlow1(orNull, configuration)
                    } else {
                        val list = annotationsByType.map { repository.getOrNull(it.identifier, ProductDetailFeatureConfiguration.serializer()) }
                        val combined = (listOf(orNull) + list).reduce<Flow<*>, Flow<*>> { acc, next ->
                            `FlowUtil$createFlow$$inlined$map$1`(acc, next, ProductReviewsConfigStateFlow2(null), 8)
                        }
                        ProductReviewsConfigStateFlow3(combined, configuration)
                    }
                val base = scope.getCoroutineScope()
                // Each call builds its own eagerly started StateFlow, separate from branch 26's,
                // so each resolution adds another collector in the coroutine scope.
                ProductReviewsPageUrlHandler(flow.stateIn(base, SharingStarted.Eagerly, ProductDetailFeatureConfiguration::class.createInstance()))
            }
            // Branch 28 and the else branch return new badge count sources with no dependencies.
            28 -> { WishlistBadgeCountNativeSource() }
            else -> { BasketBadgeCountNativeSource() }
        }
    }
}
