/*
 * Dispatches on an immutable classId to one of 29 bodies, 0 through 28, plus a fallback for every
 * other id, and runs it as a one-argument function. Several bodies fill Koin modules with
 * tracking, resources, device user-property, account and Airship definitions. Others turn a
 * Product into small lens objects, then into Done content for product-detail UI components. The
 * rest configure a JSON builder, a Ktor client, Compose semantics or an element catalog. Each body
 * casts p1 to the exact type it expects, and bodies 22 to 24 chain by building further instances
 * of this class.
 */
package com.ralnenix.appkit.tracking

import androidx.appcompat.view.menu.BaseMenuWrapper
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex
import androidx.work.impl.WorkerWrapper

import app.AppModuleOutline0

import com.google.android.gms.dynamite.zzi
import com.google.android.gms.dynamite.zzj
import com.google.common.base.Suppliers
import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.appkit.l10n.L10nModuleLambda3
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.api.Contextual
import com.ralnenix.appkit.nativeui.creator.productdetail.AddToBasketButtonProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductColorDimensionProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductColorProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductGalleryProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductReviewsProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductTitleProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductRecommendationsProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductLens
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Flag
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.SizeDimensionMatrix
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentImpl
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.overlays.OverlayHandler
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldTrackingService
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSource
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSourceImpl
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.FontSizeZoomUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.MotionSensitivityUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.OGAccessibilityManager
import com.ralnenix.appkit.tracking.userproperty.OGAccessibilityManagerImpl
import com.ralnenix.appkit.tracking.userproperty.OGAnimationScaleProvider
import com.ralnenix.appkit.tracking.userproperty.OGAnimationScaleProviderImpl
import com.ralnenix.appkit.tracking.userproperty.OGOrientationEventProvider
import com.ralnenix.appkit.tracking.userproperty.OGOrientationEventProviderImpl
import com.ralnenix.appkit.tracking.userproperty.ScreenReaderUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.UserPropertyContributor
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import com.ralnenix.blossom.account.AccountNavGraphContributor
import com.ralnenix.blossom.account.AccountTenantSelectionUrlHandler
import com.ralnenix.blossom.account.AccountUrlHandler
import com.ralnenix.blossom.account.api.AddServiceNavigationHeaderInterceptor
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.blossom.account.ui.AccountViewModel
import com.ralnenix.blossom.account.ui.DetectiveLambda0
import com.ralnenix.blossom.account.ui.TenantSelectionViewModel
import com.ralnenix.blossom.airship.AirshipChannelIdUserAgentContributor
import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.airship.HandlePushOptIn
import com.ralnenix.blossom.airship.RegisterChannelIdChanges
import com.ralnenix.blossom.airship.SetCountryAttributeOnTenantChange
import com.ralnenix.blossom.airship.UpdateAirshipContactOnSessionDataChanges
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxMessageCatalogContributor
import com.ralnenix.blossom.airship.inbox.InboxTopAppBarActionProvider
import com.ralnenix.blossom.airship.inbox.ToggleAirshipInboxEnabled
import com.ralnenix.blossom.airship.inbox.UpdateInboxOnPageLoad
import com.ralnenix.blossom.airship.inbox.components.`ComposableSingletons$InboxInfoScreenKt`
import com.ralnenix.blossom.airship.inbox.components.`ComposableSingletons$MessageOverviewKt`
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.urbanairship.http.DefaultHttpClient

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json

import kotlin.math.getSafeParentId

import kotlinx.serialization.json.JsonBuilder

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Holds several lambda bodies; [classId] selects the one that [invoke] runs. */
class ModuleLambda1(val classId: Int) : (Any?) -> Any? {
  /**
   * The when below returns Unit for configuration bodies and null where a product component has
   * nothing to show. Every `as` cast throws ClassCastException when p1 has another type, so each
   * classId must be paired with the matching caller.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?): Any? {
    return when (classId) {
      0 -> {
        val module = p1 as Module
        // This config is built on each invoke of body 0 and handed to ModuleLambda5, so the
        // OGConfigDispatcher definition receives exactly this instance.
        val config = OGTrackingConfig(false, LogLevel.Assert, emptyMap())
        module.single(definition = ModuleLambda2(0, 0) as Definition<OGTrackingConsentImpl>)
        module.single(definition = ModuleLambda2(1, 0) as Definition<OGTrackingDealer>)
        module.single(definition = ModuleLambda2(2, 0) as Definition<OGTracking>)
        module.single(definition = ModuleLambda5(0, config) as Definition<OGConfigDispatcher>)
        module.single(definition = ModuleLambda2(3, 0) as Definition<OGTrackingConsentLocalDataSource>)
        // With createdAtStart, Koin builds this singleton when the application starts instead of
        // on first lookup; the same applies at 139 and 142.
        module.single(createdAtStart = true, definition = ModuleLambda2(4, 0) as Definition<zzj>)
        module.single(definition = ModuleLambda2(5, 0) as Definition<OverlayHandler>)
        module.single(createdAtStart = true, definition = ModuleLambda2(6, 0) as Definition<WorkerWrapper.Builder>)
        // bind adds a second lookup type, so a request for DynamicYieldNetworkDataSource returns
        // this same singleton rather than a second instance.
        module.single(definition = L10nModuleLambda3(28) as Definition<DynamicYieldNetworkDataSourceImpl>)
          .bind(DynamicYieldNetworkDataSource::class)
        // This definition is created eagerly and can also be resolved as BaseMenuWrapper.
        module.single(createdAtStart = true, definition = L10nModuleLambda3(29) as Definition<DynamicYieldTrackingService>)
          .bind(BaseMenuWrapper::class)
        Unit
      }
      1 -> {
        val lens = p1 as AddToBasketButtonProductLens
        // A dimension with no values means no valid variant can be chosen, so the whole button is
        // suppressed by returning null from invoke.
        if (lens.individualDimensions.any { it.values.isEmpty() }) return null
        val availability = lens.availability
        // Enum comparison uses declaration order, so every state declared at or after
        // TEMPORARILY_OUT_OF_STOCK takes this branch.
        if (availability.state >= Availability.State.TEMPORARILY_OUT_OF_STOCK) {
          // With no notify-me URL, let yields null and the button is suppressed; otherwise the
          // content is a NotifyMe link instead of an add action.
          availability.notifyMeUrl?.let { url -> Done(AddToBasketButton.Content.NotifyMe(url)) }
        } else {
          // Orderable products get AddToBasket content carrying the lens id.
          Done(AddToBasketButton.Content.AddToBasket(lens.id))
        }
      }
      2 -> {
        val AddToBasketButtonState0=p1 as LoadingComponent.State<AddToBasketButton.Content>
        // Wraps whatever state arrived, including non-Done states, into the button component.
        AddToBasketButton(AddToBasketButtonState0)
      }
      3 -> {
        val ProductTitleProductLens0=p1 as Product
        // Only the title is copied into the lens, so the title component depends on nothing else
        // in Product.
        ProductTitleProductLens(ProductTitleProductLens0.title)
      }
      4 -> {
        val ProductTitle0=p1 as ProductTitleProductLens
        Done(ProductTitle.Content(ProductTitle0.title))
      }
      5 -> {
        // Product detail data arrives wrapped in a Contextual; only its value is used here, and it
        // must be a Product.
        val ProductColorDimensionProductLens0=(p1 as Contextual<*>).value as Product
        ProductColorDimensionProductLens(ProductColorDimensionProductLens0.individualDimensions, ProductColorDimensionProductLens0.id)
      }
      6 -> {
        val lens = p1 as ProductColorDimensionProductLens
        // A null result means there is no color dimension to show, and invoke falls through to
        // null at the end of the body.
        val dimension = Suppliers.singleColorDimension(lens.individualDimensions)
        if (dimension != null) {
          // Each dimension value becomes a link. It is marked selected when its productId equals
          // the lens id, and it has a Thumbnail preview only when a thumbnail URL exists.
          val linkList = dimension.values.map { value ->
            ProductColorDimension.ColorLink(
              value.text,
              value.productId,
              value.thumbnailUrl?.let { ProductColorDimension.ColorLink.Preview.Thumbnail(it) },
              value.availability,
              value.productId == lens.id,
            )
          }.sortedWith(compareBy(L10nModuleLambda3(26) as ((ProductColorDimension.ColorLink) -> Comparable<*>?)))
          // A single color gives nothing to choose from. For example, one link returns null, while
          // red and blue links return content.
          if (linkList.size > 1) {
            // With red and blue where the lens id matches red's productId, the name is red's text.
            // If no link matches, the name is the empty string.
            val activeColorName = linkList.firstOrNull { it.isSelected }?.colorName ?: ""
            return Done(ProductColorDimension.Content(activeColorName, linkList))
          }
        }
        // Reached when there is no color dimension or at most one link.
        null
      }
      7 -> {
        val ProductColorDimensionState0=p1 as LoadingComponent.State<ProductColorDimension.Content>
        ProductColorDimension(ProductColorDimensionState0)
      }
      8 -> {
        val ProductColorProductLens0=p1 as Product
        // Keeps the dimensions and the voucher spec, the only inputs case 9 reads.
        ProductColorProductLens(ProductColorProductLens0.individualDimensions, ProductColorProductLens0.voucherSpec)
      }
      9 -> {
        val lens = p1 as ProductColorProductLens
        // Products with a voucher spec never show a plain color label.
        if (lens.voucherSpec == null) {
          // The label appears only when the color dimension holds exactly one value. singleOrNull
          // yields null for zero values or for two or more.
          Suppliers.singleColorDimension(lens.individualDimensions)?.values?.singleOrNull()
            ?.let { value -> Done(ProductColor.Content(value.text)) }
        } else {
          null
        }
      }
      10 -> {
        // Unlike cases 2 and 7, this cast requires a Done state, so a loading or other state
        // throws here.
        val ProductColorState0=p1 as Done<ProductColor.Content>
        ProductColor(ProductColorState0)
      }
      11 -> {
        val contextual = p1 as Contextual<*>
        val ProductGalleryProductLens0=contextual.value as Product
        // The final flag is true only for an optimistic placeholder product reached through color
        // selection. A placeholder reached any other way gives false.
        ProductGalleryProductLens(ProductGalleryProductLens0.id, ProductGalleryProductLens0.images, ProductGalleryProductLens0.flags, ProductGalleryProductLens0.isOptimisticFake && contextual.context is ProductDetailScreenRequestContext.FromColorSelection)
      }
      12 -> {
        val ProductReviewsProductLens0=p1 as Product
        ProductReviewsProductLens(ProductReviewsProductLens0.id, ProductReviewsProductLens0.reviews)
      }
      13 -> {
        val ProductProductLens0=(p1 as Contextual<*>).value as Product
        // Lists compare element by element, so two products with the same sku and isOptimisticFake
        // value produce equal results.
        listOf(ProductProductLens0.sku, ProductProductLens0.isOptimisticFake)
      }
      14 -> {
        val ProductRecommendationsProductLens0=p1 as Product
        // The first argument comes from getSafeParentId on the product; sku and the two
        // recommendation groups are copied as they stand.
        ProductRecommendationsProductLens(getSafeParentId(ProductRecommendationsProductLens0), ProductRecommendationsProductLens0.sku, ProductRecommendationsProductLens0.shopTheLook, ProductRecommendationsProductLens0.moreFromTheSeries)
      }
      15 -> {
        val SizeDimensionMatrixEntry0=p1 as SizeDimensionMatrix.Entry
        // Counts the child entry's values, for example three values give "3".
        SizeDimensionMatrixEntry0.child.values.size.toString()
      }
      16 -> {
        val ProductProductLens0=p1 as Product
        // Unlike the narrower lenses above, this one keeps all dimension forms plus the size
        // matrix, voucher spec and size advisor URL.
        ProductLens(ProductProductLens0.id, ProductProductLens0.individualDimensions, ProductProductLens0.fusedDimensions, ProductProductLens0.sizeMatrix, ProductProductLens0.voucherSpec, ProductProductLens0.sizeAdvisorUrl)
      }
      17 -> {
        val destructured0=p1 as Pair<ProductDimensions.Content?, ProductDimensions.Config.Style>
        // content may be null, and style is passed through unchanged whenever content survives the
        // checks below.
        val (content,style)=destructured0
        // Dimensions with at most one selectable variant are not shown
        val shownContent: ProductDimensions.Content? = when (content) {
          is ProductDimensions.VoucherDimension -> content
          is ProductDimensions.NestedDimensions ->
            if (content.entries.flatMap { it.dimension.variants }.size <= 1) null else content
          is ProductDimensions.FlatDimension ->
            if (content.dimension.variants.size <= 1) null else content
          // The when must cover null because content is nullable. Null content gives no component.
          null -> null
        }
        // Surviving content is wrapped as Done and paired with the original style. For example, a
        // FlatDimension with one variant yields null. NestedDimensions with two entries of one
        // variant each counts two variants in total and is kept.
        shownContent?.let { Pair(Done(it), style) }
      }
      18 -> {
        val JsonserializersModuleDefault_jsonLenient0=p1 as JsonBuilder
        // Unknown JSON keys are skipped instead of failing decoding, so extra fields from a server
        // are tolerated.
        JsonserializersModuleDefault_jsonLenient0.ignoreUnknownKeys=true
        // Enum values decode regardless of letter case, so "red" and "RED" match the same
        // constant.
        JsonserializersModuleDefault_jsonLenient0.decodeEnumsCaseInsensitive=true
        Unit
      }
      // Gives the flag type's name in lower case, for example a constant named NEW_ITEM becomes
      // "new_item".
      19 -> {
        (p1 as Flag).type.name.lowercase()
      }
      20 -> {
        val module = p1 as Module
        // factory gives every lookup a fresh OGResourcesImpl rather than a shared one.
        module.factory(definition = L10nModuleLambda3(27) as Definition<OGResourcesImpl>)
        Unit
      }
      21 -> {
        val module = p1 as Module
        // The two bindings that follow register plain singletons with no extra interface type.
        module.single(definition = ModuleLambda2(7, 0) as Definition<FragmentDialogOverlayObserver>)
        module.single(definition = ModuleLambda2(8, 0) as Definition<zzi>)
        // Consumers depend on the interface; the bind makes this single implementation answer for
        // it.
        module.single(definition = ModuleLambda2(9, 0) as Definition<OGOrientationEventProviderImpl>)
          .bind(OGOrientationEventProvider::class)
        // Four contributors are bound to the same UserPropertyContributor type, so a lookup of all
        // its bindings sees each of them.
        module.single(definition = ModuleLambda2(10, 0) as Definition<DeviceOrientationUserPropertyContributor>)
          .bind(UserPropertyContributor::class)
        module.single(definition = ModuleLambda2(11, 0) as Definition<FontSizeZoomUserPropertyContributor>)
          .bind(UserPropertyContributor::class)
        // The accessibility manager is exposed through its interface. Koin builds it lazily on
        // first lookup, including when the screen reader contributor needs it.
        module.single(definition = ModuleLambda2(12, 0) as Definition<OGAccessibilityManagerImpl>)
          .bind(OGAccessibilityManager::class)
        module.single(definition = ModuleLambda2(13, 0) as Definition<ScreenReaderUserPropertyContributor>)
          .bind(UserPropertyContributor::class)
        module.single(definition = ModuleLambda2(14, 0) as Definition<OGAnimationScaleProviderImpl>)
          .bind(OGAnimationScaleProvider::class)
        module.single(definition = ModuleLambda2(15, 0) as Definition<MotionSensitivityUserPropertyContributor>)
          .bind(UserPropertyContributor::class)
        Unit
      }
      22 -> {
        val HttpClientConfigBlock0=p1 as HttpClientConfig<*>
        // Logging and ContentNegotiation each get their settings from a new instance of this
        // class, which runs body 23 or 24 on the plugin's configuration object.
        HttpClientConfigBlock0.install(Logging, ModuleLambda1(23) as (LoggingConfig.() -> Unit))
        HttpClientConfigBlock0.install(ContentNegotiation, ModuleLambda1(24) as (ContentNegotiationConfig.() -> Unit))
        Unit
      }
      23 -> {
        val LoggingBlock0=p1 as LoggingConfig
        // Ktor's Logging plugin writes through whatever is assigned as logger.
        LoggingBlock0.apply{  this.logger=DefaultHttpClient() }
        // INFO is Ktor's own logging level enum, fully qualified because another LogLevel is
        // imported for the tracking config.
        LoggingBlock0.apply{  this.level=io.ktor.client.plugins.logging.LogLevel.INFO }
        Unit
      }
      24 -> {
        val ContentNegotiationBlock0=p1 as ContentNegotiationConfig
        // Response bodies are parsed with the shared lenientJson instance, so Ktor's decoding
        // follows that instance's settings.
        ContentNegotiationBlock0.apply{  json(lenientJson)}
        Unit
      }
      25 -> {
        val module = p1 as Module
        // The account navigation graph joins any other NavGraphContributor bindings in the
        // container.
        module.single(definition = ModuleLambda2(20, 0) as Definition<AccountNavGraphContributor>)
          .bind(NavGraphContributor::class)
        // Two URL handlers are both bound to UrlHandler, so a lookup of all bindings returns both.
        module.single(definition = ModuleLambda2(24, 0) as Definition<AccountTenantSelectionUrlHandler>)
          .bind(UrlHandler::class)
        module.single(definition = ModuleLambda2(25, 0) as Definition<AccountUrlHandler>)
          .bind(UrlHandler::class)
        // The interceptor is exposed as a network interceptor contributor, so client setup that
        // collects contributors can include it.
        module.single(definition = ModuleLambda2(26, 0) as Definition<AddServiceNavigationHeaderInterceptor>)
          .bind(NetworkInterceptorContributor::class)
        // The converter and data source below have no secondary type and are looked up only by
        // their own classes.
        module.single(definition = ModuleLambda2(27, 0) as Definition<ApiServiceEntryToUiServiceEntryConverter>)
        module.single(definition = ModuleLambda2(28, 0) as Definition<ServiceNavigationEntriesApiDataSource>)
        // Four entry sources are bound to ServiceEntriesContributor, so the repository can gather
        // them through that one type.
        module.single(definition = ModuleLambda2(16, 0) as Definition<RemoteEntriesContributor>)
          .bind(ServiceEntriesContributor::class)
        module.single(definition = ModuleLambda2(17, 0) as Definition<ConfigTopEntriesContributor>)
          .bind(ServiceEntriesContributor::class)
        module.single(definition = ModuleLambda2(18, 0) as Definition<ConfigBottomEntriesContributor>)
          .bind(ServiceEntriesContributor::class)
        module.single(definition = ModuleLambda2(19, 0) as Definition<StaticEntriesContributor>)
          .bind(ServiceEntriesContributor::class)
        // Callers see the repository only through its interface; this singleton is that
        // implementation.
        module.single(definition = ModuleLambda2(21, 0) as Definition<AccountNavigationEntryRepositoryImpl>)
          .bind(AccountNavigationEntryRepository::class)
        // View models are factories, so each screen gets a fresh instance instead of sharing
        // state.
        module.factory(definition = ModuleLambda2(22, 0) as Definition<AccountViewModel>)
        module.factory(definition = ModuleLambda2(23, 0) as Definition<TenantSelectionViewModel>)
        Unit
      }
      26 -> {
        val SemanticsConfiguration0=p1 as SemanticsConfiguration
        // The traversal index places this node among its siblings, lower values first, and 0f puts
        // it at the front.
        SemanticsConfiguration0.apply{  traversalIndex = 0f}
        Unit
      }
      27 -> {
        val SemanticsConfiguration0=p1 as SemanticsConfiguration
        SemanticsConfiguration0.apply{
          // Marks the node as a heading, so screen reader heading navigation can stop on it.
          heading()
          // The arguments are row index, row span, column index and column span, so this item sits
          // at row 0, column 0, spanning one cell.
          collectionItemInfo = CollectionItemInfo(0, 1, 0, 1)
        }
        Unit
      }
      28 -> {
        val module = p1 as Module
        // The push provider is a singleton exposed as PushProvider.
        module.single(definition = DetectiveLambda0(20) as Definition<AirshipPushProvider>)
          .bind(PushProvider::class)
        // Six definitions below are bound to AirshipInitializerAction, so Airship setup can
        // collect them all through that type.
        module.single(definition = DetectiveLambda0(26) as Definition<HandlePushOptIn>)
          .bind(AirshipInitializerAction::class)
        module.single(definition = DetectiveLambda0(27) as Definition<RegisterChannelIdChanges>)
          .bind(AirshipInitializerAction::class)
        module.single(definition = DetectiveLambda0(28) as Definition<SetCountryAttributeOnTenantChange>)
          .bind(AirshipInitializerAction::class)
        module.single(definition = DetectiveLambda0(14) as Definition<ToggleAirshipInboxEnabled>)
          .bind(AirshipInitializerAction::class)
        module.single(definition = DetectiveLambda0(15) as Definition<UpdateInboxOnPageLoad>)
          .bind(AirshipInitializerAction::class)
        // Contributes to the user agent through BlossomUserAgentProvider.Contributor.
        module.single(definition = DetectiveLambda0(16) as Definition<AirshipChannelIdUserAgentContributor>)
          .bind(BlossomUserAgentProvider.Contributor::class)
        module.single(definition = DetectiveLambda0(17) as Definition<InboxTopAppBarActionProvider>)
          .bind(AppBarActionProvider::class)
        module.single(definition = DetectiveLambda0(18) as Definition<UpdateAirshipContactOnSessionDataChanges>)
          .bind(AirshipInitializerAction::class)
        // Airship tracking joins the other TrackingService bindings.
        module.single(definition = DetectiveLambda0(19) as Definition<AirshipTrackingService>)
          .bind(TrackingService::class)
        module.single(definition = DetectiveLambda0(21) as Definition<DispatchUserInfoAsCustomEvent>)
          .bind(AirshipInitializerAction::class)
        // The four definitions below are factories, so each lookup builds a new instance.
        module.factory(definition = DetectiveLambda0(22) as Definition<ChannelIdDialogNavGraphContributor>)
          .bind(NavGraphContributor::class)
        module.factory(definition = DetectiveLambda0(23) as Definition<ChannelIdDialogUrlHandler>)
          .bind(UrlHandler::class)
        module.factory(definition = DetectiveLambda0(24) as Definition<InboxConfigurationContributor>)
          .bind(ConfigurationContributor::class)
        // Exposed as ElementCatalogContributorImpl so catalog setup can find the inbox message
        // contributor.
        module.factory(definition = DetectiveLambda0(25) as Definition<InboxMessageCatalogContributor>)
          .bind(ElementCatalogContributorImpl::class)
        Unit
      }
      else -> {
        // Every classId outside 0 to 28, negative values included, lands here and registers two
        // inbox screens in the catalog.
        val ElementCatalogContributorMutableElementCatalog0=p1 as MutableElementCatalog
        val emitters = ElementCatalogContributorMutableElementCatalog0.emitters

        // This composable content is drawn for the message overview spec.
        val overviewContent = `ComposableSingletons$MessageOverviewKt`.`lambda$_28719264`
        val overviewScope = CatalogScope(ElementCatalogContributorMutableElementCatalog0)
        // The key combines the catalog, the spec class and a null ID, so repeated registrations of
        // the same spec resolve to the same entry.
        val overviewKey = AppModuleOutline0.catalogKey(
          ElementCatalogContributorMutableElementCatalog0,
          2,
          "Catalog - register ${InboxMessageOverviewSpec::class.java.name}, with ID null in scope $overviewScope",
          InboxMessageOverviewSpec::class.java,
          null,
        )
        // getOrDefault covers the first registration, when the key has no emitters yet.
        val overviewEmitters = emitters.getOrDefault(overviewKey, emptyList())
        // The new scoped emitters go in front of any existing ones. For example, if one emitter is
        // already there, the list becomes the new one followed by the old one.
        emitters[overviewKey] = AppModuleOutline0.scopedEmitters(overviewScope, overviewContent) + overviewEmitters

        // The info screen spec goes through the same steps, with its own content and scope.
        val infoContent = `ComposableSingletons$InboxInfoScreenKt`.`lambda$_78646070`
        val infoScope = CatalogScope(ElementCatalogContributorMutableElementCatalog0)
        val infoKey = AppModuleOutline0.catalogKey(
          ElementCatalogContributorMutableElementCatalog0,
          2,
          "Catalog - register ${InboxInfoScreenSpec::class.java.name}, with ID null in scope $infoScope",
          InboxInfoScreenSpec::class.java,
          null,
        )
        // Existing info emitters are kept and end up behind the new one.
        val infoEmitters = emitters.getOrDefault(infoKey, emptyList())
        emitters[infoKey] = AppModuleOutline0.scopedEmitters(infoScope, infoContent) + infoEmitters
        // The catalog is changed in place, so nothing but Unit is returned.
        Unit
      }
    }
  }
}
