/*
 * Holds one function object that stands in for many different one-argument callbacks. The integer
 * `$r8$classId` picks a branch and `f$0` holds the single value that branch captured. A caller
 * builds the object with an id and a captured value that belong together, then passes it wherever
 * an (Any?) -> Any? is expected. invoke casts both the argument and `f$0` to the types its branch
 * needs, then either writes into the captured object, delegates to it, or builds and returns a new
 * value. The branches cover disk-cache error marking, Room connection setup, Compose layout and
 * semantics callbacks, Ktor and Koin configuration, and product-screen content, and nothing is
 * kept between calls except what branches write into captured objects.
 */
package coil3.disk

import android.view.Surface

import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda5`
import androidx.activity.compose.`BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.datastore.core.DataStore
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import app.`AppModule$$ExternalSyntheticOutline0`
import app.secrets.SecretsKt

import coil3.`ImageLoader$Builder$$ExternalSyntheticLambda0`

import com.adjust.sdk.AdjustConfig
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MarkerNode
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.lascana.`CookiesPluginKt$cookiesPlugin$1$1`
import com.ralnenix.appkit.nativeui.api.lascana.`CookiesPluginKt$cookiesPlugin$1$2`
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.productdetail.`ProductDetailScreenCreator$createProductReviews$ProductLens`
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.appkit.tracking.`ModuleKt$$ExternalSyntheticLambda5`
import com.ralnenix.blossom.account.ui.`DetectiveKt$$ExternalSyntheticLambda0`
import com.ralnenix.blossom.adjust.AdjustConfigFactory
import com.ralnenix.blossom.adjust.AdjustEventInjection
import com.ralnenix.blossom.adjust.AdjustKoinModuleContributor
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.adjust.AdjustTrackingService
import com.ralnenix.blossom.adjust.AdjustUninstallTracking
import com.ralnenix.blossom.adjust.SetTrackingCookies
import com.ralnenix.blossom.adjust.TrackingIds
import com.ralnenix.blossom.adjust.TrackingIdsUserAgentContributor
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.`ComposableSingletons$TenantSelectionDialogKt`
import com.ralnenix.blossom.ogkitcompat.onboarding.components.`OnboardingBackgroundVideoKt$registerOnboardingBackgroundVideo$1`
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.`ComposableSingletons$ProductDetailScreenKt$lambda$_772064654$1$invoke$lambda$2$lambda$1$$inlined$onPauseOrDispose$1`
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenSpec
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsViewModel
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.urbanairship.messagecenter.`MessageDao_Impl$8`

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.cache.HttpCache

import java.io.IOException
import java.util.concurrent.Callable

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.`KClassImpl$Data$$ExternalSyntheticOutline0`

import kotlinx.coroutines.channels.ProducerScope

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

import ua.hospes.lazygrid.GridItemSpan
import ua.hospes.lazygrid.LazyGridSpanLayoutProvider
import org.koin.dsl.bind

/**
 * Shared lambda holder: [`$r8$classId`] selects which body runs and [`f$0`] is the value it captured.
 */
public class `DiskLruCache$$ExternalSyntheticLambda0`(@JvmField public val `$r8$classId`: Int,
    @JvmField public val `f$0`: Any?) : Function1<Any?, Any?> {
  /**
   * Each branch unchecked-casts p0 and `f$0`, so an id paired with the wrong captured type or
   * argument fails with ClassCastException at the first cast rather than returning a default.
   * Branches that only cause side effects return Unit so every path yields a value.
   */
  public override operator fun invoke(p0: Any?): Any? {
    // Ids 0 through 28 have explicit branches. Any other id, negative or larger, falls through to
    // the ProductReviewsViewModel branch at the end.
    when(`$r8$classId`) {
      0 -> {
        // The exception is only cast, never read or rethrown, so its message and cause are dropped
        // and only the flag below records that a journal error happened.
        p0 as IOException
        var cache = `f$0` as DiskLruCache
        cache.hasJournalErrors = true
        return Unit
      }
      1 -> {
        // The back stack entry and navigator are not used here; they are packed, together with the
        // id 1, into a new callback object that is returned for the caller to run later.
        var it = p0 as NavBackStackEntry
        var navigator = `f$0` as FragmentNavigator
        return `ComponentActivity$$ExternalSyntheticLambda5`(navigator, 1, it)
      }
      2 -> {
        // The connection argument is only type-checked. The query runs through the captured
        // callable, which does not receive the connection.
        p0 as SQLiteConnection
        var callable = `f$0` as `MessageDao_Impl$8`
        return callable.call()
      }
      3 -> {
        var it = p0 as SupportSQLiteDatabase
        var connectionManager = `f$0` as RoomConnectionManager
        // Stores the database handed in by the caller on the connection manager, replacing any
        // earlier value, so later uses of supportDatabase see this one.
        connectionManager.supportDatabase = it
        return Unit
      }
      4 -> {
        var it = p0 as DatabaseConfiguration
        var database = `f$0` as RoomDatabase
        // Delegates entirely to the captured database, so the returned helper depends only on the
        // configuration passed in.
        return database.createOpenHelper(it)
      }
      5 -> {
        p0 as SQLiteConnection
        var callable = `f$0` as `ImageLoader$Builder$$ExternalSyntheticLambda0`
        // Reaches one level deeper than branch 2: the captured object is itself a holder, and its
        // own `f$0` must be a Callable, whose result is returned; the connection is again ignored.
        return (callable.`f$0` as Callable<*>).call()
      }
      6 -> {
        var token = p0 as String
        var producer = `f$0` as ProducerScope<String>
        // The token is passed to SecretsKt.trySendBlocking together with the captured producer
        // scope; this branch adds no check of its own and returns Unit whatever that call does.
        SecretsKt.trySendBlocking(producer, token)
        return Unit
      }
      7 -> {
        // Markers are compared with ==, so the lookup relies on Marker equality; if no decoration
        // matches, null is returned.
        var m = p0 as Marker
        var applier = `f$0` as MapApplier
        // First marker node that wraps the given marker, or null.
        return applier.decorations.firstOrNull {
          it is MarkerNode && it.marker == m
        } as MarkerNode?
      }
      8 -> {
        p0 as DisposableEffectScope
        var clusterManager = `f$0` as ClusterManager
        // Returns a new dispose handler holding the cluster manager, so whatever that handler does
        // runs when the effect leaves composition, not now.
        return `BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`(14, clusterManager)
      }
      9 -> {
        var config = p0 as HttpCache.Config
        var dataSource = `f$0` as DealsNetworkDataSource
        // Points the HTTP cache's private storage at the data source's cache, so cached responses
        // live in storage that the data source owns.
        config.privateStorage(dataSource.cache)
        return Unit
      }
      10 -> {
        var oldProduct = p0 as Product
        var state = `f$0` as ProductScreensRepository.ScreenState
        // Records the id of the product being replaced on the screen state before it changes, so
        // the original id stays available afterwards.
        state.originalProductId = oldProduct.id
        return Unit
      }
      11 -> {
        var builder = p0 as ClientPluginBuilder
        var appConfig = `f$0` as OGNativeConfigProvider
        // Two Send hooks are installed in this order, each given the same config provider and a
        // null second argument; a hook registered on the same event runs in the order it was
        // added.
        builder.on(Send.`INSTANCE$1`, `CookiesPluginKt$cookiesPlugin$1$1`(appConfig, null))
        builder.on(Send.`INSTANCE$2`, `CookiesPluginKt$cookiesPlugin$1$2`(appConfig, null))
        return Unit
      }
      12 -> {
        p0 as Unit
        var cfg = `f$0` as ContinueShoppingButton.Config
        // The content is available at once from config, so this returns Done directly and never
        // passes through a loading state.
        return LoadingComponent.State.Done(ContinueShoppingButton.Content(cfg.continueShoppingUrl))
      }
      13 -> {
        p0 as Unit
        var cfg = `f$0` as ShowBasketButton.Config
        // Same pattern as branch 12: the basket URL from config becomes finished content without
        // any loading step.
        return LoadingComponent.State.Done(ShowBasketButton.Content(cfg.basketUrl))
      }
      14 -> {
        var banner = p0 as LoadingComponent.State.Done
        var cfg = `f$0` as DynamicYieldBanner.Config
        // Pairs a finished loading state with the banner's config; no data is fetched here.
        return DynamicYieldBanner(banner, cfg)
      }
      15 -> {
        var lens = p0 as `ProductDetailScreenCreator$createProductReviews$ProductLens`
        var reviews = lens.reviews
        // Content depends on two conditions. If the list is empty or there is no rating, the Empty
        // variant is returned with only the write-review URL, even when one of the two is present.
        val rating = reviews.rating
        val reviewList = reviews.reviews
        return LoadingComponent.State.Done(
        if (reviewList.isEmpty() || rating == null) {
          ProductReviews.Content.Empty(reviews.writeReviewUrl)
        } else {
          // Here the rating is non-null, so count is the rating's count when that is set and the
          // list size otherwise. For example, 10 reviews with a null count gives 10.
          val count = reviews.rating?.count ?: reviewList.size
          val cfg = `f$0` as ProductReviews.Config
          // Only the first cfg.reviewCount reviews are kept. With 10 reviews and reviewCount 3,
          // three are shown. Every {productId} in the all-reviews URL is replaced by lens.id.
          ProductReviews.Content.Reviews(count, rating, reviewList.take(cfg.reviewCount),
              cfg.allReviewsUrl.replace("{productId}", lens.id))
        })
      }
      16 -> {
        // The pair carries the loading state first and a style second. The style replaces the
        // first argument of the config copy, while longTitleStyle is passed back through
        // unchanged.
        var state = p0 as Pair<LoadingComponent.State<Unit>, ProductDimensions.Config.Style>
        var cfg = `f$0` as ProductDimensions.Config
        return ProductDimensions(state.first, cfg.copy(state.second, cfg.longTitleStyle))
      }
      17 -> {
        var it = p0 as LayoutCoordinates
        var positionState = `f$0` as MutableFloatState
        // Saves the vertical offset of the node relative to the root layout each time the callback
        // runs, overwriting the previous value.
        positionState.floatValue = it.positionInRoot().y
        return Unit
      }
      18 -> {
        var module = p0 as Module
        // Fills a Koin module with definitions. Most are singletons in the root scope with no
        // extra type list, and each gets its own lambda id. Every one added with m_4 is also put
        // in eagerInstances, but only when the module is created at start.
        var lambda1 = `DetectiveKt$$ExternalSyntheticLambda0`(7)
        var kind = Kind.Singleton
        var list = emptyList<KClass<*>>()
        var rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        var factory1 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            OptCookieManager::class, null, lambda1, kind, list), module)
        // Read once before the registrations, so all eager additions below follow the same value
        // even if the flag changes while this branch runs.
        var createdAtStart = module._createdAtStart
        if (createdAtStart) {
          module.eagerInstances.add(factory1)
        }
        var lambda2 = `DetectiveKt$$ExternalSyntheticLambda0`(10)
        var factory2 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            AdjustEventInjection::class, null, lambda2, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory2)
        }
        var lambda3 = `DetectiveKt$$ExternalSyntheticLambda0`(11)
        var factory3 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            AdjustTrackingService::class, null, lambda3, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory3)
        }
        // The definition is passed on with TrackingService::class as an extra type. PostCreate is
        // passed the same way for SetTrackingCookies and AdjustUninstallTracking, so two
        // definitions share that type.
        KoinDefinition(module, factory3).bind(TrackingService::class)
        var lambda4 = `DetectiveKt$$ExternalSyntheticLambda0`(12)
        var factory4 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            SetTrackingCookies::class, null, lambda4, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory4)
        }
        KoinDefinition(module, factory4).bind(PostCreate::class)
        // The DataStore definition carries a TypeQualifier, so it can be told apart from any other
        // DataStore definition in the container.
        var qualifier = TypeQualifier(TrackingIds::class)
        var lambda5 = `DetectiveKt$$ExternalSyntheticLambda0`(13)
        var factory5 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            DataStore::class, qualifier, lambda5, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory5)
        }
        // The String definition is the only one here built from the captured contributor; all the
        // other lambdas capture nothing.
        var contributor = `f$0` as AdjustKoinModuleContributor
        var lambda6 = `ModuleKt$$ExternalSyntheticLambda5`(5, contributor)
        var factory6 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            String::class, null, lambda6, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory6)
        }
        var lambda7 = `DetectiveKt$$ExternalSyntheticLambda0`(3)
        var factory7 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            TrackingIdsUserAgentContributor::class, null, lambda7, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory7)
        }
        KoinDefinition(module, factory7).bind(BlossomUserAgentProvider.Contributor::class)
        var lambda8 = `DetectiveKt$$ExternalSyntheticLambda0`(4)
        var factory8 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            AdjustUninstallTracking::class, null, lambda8, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory8)
        }
        KoinDefinition(module, factory8).bind(PostCreate::class)
        var lambda9 = `DetectiveKt$$ExternalSyntheticLambda0`(5)
        var factory9 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            AdjustTrackingIdsRepository::class, null, lambda9, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory9)
        }
        var lambda10 = `DetectiveKt$$ExternalSyntheticLambda0`(6)
        // AdjustConfigFactory is the one Factory definition, so Koin creates a new instance on
        // every request. It is indexed directly and never added to eagerInstances, whatever
        // createdAtStart says.
        var kind1 = Kind.Factory
        var definition = BeanDefinition(rootScopeQualifier, AdjustConfigFactory::class, null,
            lambda10, kind1, list)
        module.indexPrimaryType(FactoryInstanceFactory(definition))
        var lambda11 = `DetectiveKt$$ExternalSyntheticLambda0`(8)
        var factory10 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            AdjustConfig::class, null, lambda11, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory10)
        }
        var lambda12 = `DetectiveKt$$ExternalSyntheticLambda0`(9)
        var factory11 = `AppModule$$ExternalSyntheticOutline0`.m_4(BeanDefinition(rootScopeQualifier,
            DeeplinkListener::class, null, lambda12, kind, list), module)
        if (createdAtStart) {
          module.eagerInstances.add(factory11)
        }
        return Unit
      }
      19 -> {
        var spaceScope = p0 as LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
        var lastInSlotWidth = `f$0` as ParcelableSnapshotMutableIntState
        lastInSlotWidth.intValue = spaceScope.maxCurrentLineSpan
        // Writes the current line's maximum span into shared state as a side effect, then always
        // gives the item a span of one cell.
        return GridItemSpan(1)
      }
      20 -> {
        var configuration = p0 as SemanticsConfiguration
        var category = `f$0` as BraCategory
        // Sets the accessibility description from the category each time semantics are collected.
        configuration.contentDescription = category.description
        return Unit
      }
      21 -> {
        var surface = p0 as Surface
        var exoPlayer = `f$0` as ExoPlayer
        exoPlayer.setVideoSurface(surface)
        return Unit
      }
      22 -> {
        var coordinates = p0 as LayoutCoordinates
        var heightState = `f$0` as MutableIntState
        // Stores the measured height in pixels, overwriting the last value whenever layout reports
        // new coordinates.
        heightState.intValue = coordinates.size.height
        return Unit
      }
      23 -> {
        var routeId = p0 as String
        var activity = `f$0` as MainActivity
        // Forwards the selected route id to the bottom navigation view model; no check is done
        // here.
        activity.bottomNavViewModel.onEntrySelected(routeId)
        return Unit
      }
      24 -> {
        var catalog = p0 as MutableElementCatalog
        // Registers two composable emitters in the catalog. Each key is built from the catalog, a
        // log-style label, a spec class and a null id, and each new emitter goes in front of any
        // already stored under that key.
        var function = `ComposableSingletons$TenantSelectionDialogKt`.`getLambda$315417855$app_release`()
        var scope = CatalogScope(catalog)
        var key = `AppModule$$ExternalSyntheticOutline0`.m(catalog, 2,
            `AppModule$$ExternalSyntheticOutline0`.m("Catalog - register ",
            TenantSelectionDialogSpec::class.java.name, ", with ID null in scope ", scope),
            TenantSelectionDialogSpec::class.java, null)
        var emitters = catalog.emitters
        // getOrDefault gives an empty list the first time a key is seen, so the first registration
        // needs no special case.
        var orDefault = emitters.getOrDefault(key, emptyList())
        // The new entry is concatenated ahead of the earlier ones, and put replaces the whole list
        // for the key.
        emitters.put(key, `AppModule$$ExternalSyntheticOutline0`.m(scope, function) + orDefault)
        var configuration = `f$0` as OnboardingConfiguration
        // Unlike the first emitter, this one wraps a lambda that captures the onboarding
        // configuration from `f$0`, so that configuration reaches the background video content.
        var impl = ComposableLambdaImpl(
            `OnboardingBackgroundVideoKt$registerOnboardingBackgroundVideo$1`(configuration), 315030937, true)
        var scope1 = CatalogScope(catalog)
        var key1 = `AppModule$$ExternalSyntheticOutline0`.m(catalog, 2,
            `AppModule$$ExternalSyntheticOutline0`.m("Catalog - register ",
            OnboardingBackgroundSpec::class.java.name, ", with ID null in scope ", scope1),
            OnboardingBackgroundSpec::class.java, null)
        var orDefault1 = emitters.getOrDefault(key1, emptyList())
        // Same prepend-and-replace step as for the tenant selection key, applied to the background
        // spec's key.
        emitters.put(key1, `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope1, impl) + orDefault1)
        return Unit
      }
      25 -> {
        var result = p0 as Either<*, *>
        var viewModel = `f$0` as ProductDetailViewModel
        // The Either result is handed to the view model's own handler together with the view
        // model, and whatever that handler returns is returned here.
        return ProductDetailViewModel.`$r8$lambda$PK13rDWWBUw5uczQgFgbJbhrRaA`(viewModel, result)
      }
      26 -> {
        var flag = p0 as Boolean
        var callback = `f$0` as Function2<Int, Boolean, *>
        // Adapts a one-argument Boolean callback to the captured two-argument one by always
        // passing 1 as the Int.
        callback.invoke(1, flag)
        return Unit
      }
      27 -> {
        var infoBuilder = p0 as SemanticsConfiguration
        var dim = `f$0` as ProductDimensions.NestedDimensions.Entry
        infoBuilder.contentDescription = dim.dimension.name
        // Exposes the dimension as a collection with one row per variant and a single column. For
        // example, 4 variants gives CollectionInfo(4, 1).
        infoBuilder.collectionInfo = CollectionInfo(dim.dimension.variants.size, 1)
        return Unit
      }
      28 -> {
        var scope = p0 as LifecycleResumePauseEffectScope
        var spec = `f$0` as ProductDetailScreenSpec
        // Sends the Resume event first, every time the lifecycle resumes.
        spec.onEvent.invoke(ProductDetailContract.Event.Resume)
        // The effect block must return the onPauseOrDispose result built from this scope;
        // returning it here is what registers the pause and dispose handling.
        return `ComposableSingletons$ProductDetailScreenKt$lambda$_772064654$1$invoke$lambda$2$lambda$1$$inlined$onPauseOrDispose$1`(scope)
      }
      else -> {
        // Reached for every id not listed above. It forwards the result to the reviews view
        // model's handler, in the same way as branch 25.
        var result = p0 as Either<*, *>
        var viewModel = `f$0` as ProductReviewsViewModel
        return ProductReviewsViewModel.`$r8$lambda$LFCwJiMAvhvE2hamYnBntWs8NR4`(viewModel, result)
      }
    }
  }
}
