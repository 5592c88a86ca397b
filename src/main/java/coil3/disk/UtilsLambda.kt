/*
 * Builds values on demand: the integer given at construction picks one branch of a when, and
 * invoke returns that branch's result as Any?, so callers must cast it. Branch 0 sizes and creates
 * a RealDiskCache under the temporary directory, and branch 1 returns the shared instance
 * property, which is itself built by branch 0. Branches 2, 3, 8 and 9 assemble fetcher and decoder
 * lists from service-loader targets. Branch 10 starts a Koin application with a Kermit logger. The
 * remaining branches return library defaults, an OkHttp-backed client, a Ktor cache storage and
 * kotlinx.serialization serializers. No state is kept between calls.
 */
package coil3.disk

import android.os.StatFs
import co.touchlab.kermit.JvmMutableLoggerConfig
import co.touchlab.kermit.Logger
import co.touchlab.kermit.koin.KermitKoinLogger
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.fetch.Fetcher
import coil3.network.CacheStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import coil3.video.VideoFrameDecoder
import coil3.video.internal.MediaDataSourceFetcherServiceLoaderTarget
import coil3.video.internal.VideoFrameDecoderServiceLoaderTarget
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.appkit.deals.model.`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.appkit.tracking.event.Interaction
import com.urbanairship.json.`JsonMap$1`
import io.ktor.client.plugins.cache.storage.UnlimitedStorage
import io.ktor.util.toImmutableList
import java.util.ServiceConfigurationError
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import okhttp3.OkHttpClient
import okio.FileSystem
import org.koin.core.KoinApplication

// Creates one of several lazily built values, chosen by classId.
class UtilsLambda(private val classId: Int) : () -> Any? {
  /**
   * When used as a lazy initializer, as instance does with classId 0, lazy runs invoke once and
   * caches the result; a direct call rebuilds the value every time.
   */
  override fun invoke(): Any? {
    // Nothing is built at construction; each branch runs only when invoke is called, so creating a
    // UtilsLambda costs nothing whatever classId holds.
    return when(classId) {
      0 -> {
        // The file system, dispatcher and directory chosen here are passed unchanged to the cache
        // built at the end of this branch.
        val fileSystem = FileSystem.SYSTEM
        val dispatchers = Dispatchers.IO
        // Okio's / operator appends the child segment to the temporary-directory Path; nothing is
        // created on disk by this line.
        val cacheDirectory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"

        // The cache is sized at 2% of the volume's total size, clamped to the bounds below. A 4
        // GiB volume gives 4294967296 × 0.02 = 85899345 bytes, kept as is. A 64 GiB volume gives
        // 1374389534, cut to 262144000. A 256 MiB volume gives 5368709, raised to 10485760.
        val maxSizeBytes = try {
          // mkdir makes only the last path segment and its Boolean result is dropped; also returns
          // the File itself, so StatFs gets the path whether the directory was just made or
          // already existed.
          val cacheDirectoryExistInFS = cacheDirectory.toFile().also { it.mkdir() }
          val stat = StatFs(cacheDirectoryExistInFS.absolutePath)
          // The product of block count and block size is the volume's total capacity, not its free
          // space, so the computed size does not shrink as the disk fills.
          val availableBytes = stat.blockCountLong * stat.blockSizeLong
          // Use 2% of the disk size as disk cache size
          val diskCacheSize = 0.02

          // The bounds are 10485760 and 262144000 bytes; coerceIn throws IllegalArgumentException
          // if min exceeds max, so keep min <= max when changing either.
          val min = 10 * 1024 * 1024L // 10MB
          val max = 250 * 1024 * 1024L // 250MB

          (diskCacheSize * availableBytes).toLong().coerceIn(min, max)
        } catch (e: Exception) {
          // Reached when any Exception is thrown while creating the directory or reading StatFs.
          // Throwables that are not Exceptions are not caught and leave invoke.
          10 * 1024 * 1024L // Default value 10MB
        }

        // The cache is built outside the try, so a failure in its constructor propagates instead
        // of falling back to the default size.
        RealDiskCache(maxSizeBytes, dispatchers, fileSystem, cacheDirectory)
      }
      // Reads the instance property, which on first access runs branch 0 through lazy and
      // afterwards keeps returning that same cache. The cast holds because branch 0 only returns a
      // RealDiskCache.
      1 -> instance as RealDiskCache
      2 -> {
        // Copies the registry's fetcher targets into a new list ordered by the comparator
        // JsonMap$1(10); the output list follows that sorted order.
        val targets = ServiceLoaderComponentRegistry.fetchers.sortedWith(`JsonMap$1`(10))

        // Each entry pairs a fetcher factory with the KClass it is registered for; an empty
        // registry gives an empty list.
        val destination = ArrayList<Pair<Fetcher.Factory<Any>, KClass<Any>>>()
        var index = 0
        val size = targets.size
        while (index < size) {
          // Only the FetcherServiceLoaderTarget class is checked at run time; the type argument is
          // erased, so the cast does not verify which type the target serves.
          val target = targets[index] as FetcherServiceLoaderTarget<Any>
          index++

          val factory = target.factory()

          // type() is called only when factory() returned non-null. If either is null the target
          // is skipped, so three targets where the second has no type yield two pairs.
          val pair = if (factory == null) null else
            target.type()?.let { factory to it }

          if (pair != null) destination.add(pair)
        }

        destination
      }
      3 -> {
        // Same ordering step as branch 2, using JsonMap$1(11) over the decoder targets.
        val targets = ServiceLoaderComponentRegistry.decoders.sortedWith(`JsonMap$1`(11))

        val destination = ArrayList<VideoFrameDecoder.Factory>()
        var index = 0
        val size = targets.size
        while (index < size) {
          // Throws ClassCastException if a registered decoder target is another type; the cast
          // result is discarded, so each target contributes only to the count.
          targets[index] as VideoFrameDecoderServiceLoaderTarget
          index++

          destination.add(VideoFrameDecoder.Factory())
        }

        // One new VideoFrameDecoder.Factory per target, so the list length equals the number of
        // decoder targets; zero targets give an empty list.
        destination
      }
      // Branches 4 to 6 return predefined defaults from the coil libraries without configuring
      // them.
      4 -> AsyncImageModelEqualityDelegate.Default
      5 -> AsyncImagePreviewHandler.Companion.Default
      6 -> CacheStrategy.DEFAULT
      // Each call creates a new OkHttpClient with default settings, including its own connection
      // pool, and wraps it as the network client.
      7 -> CallFactoryNetworkClient(OkHttpClient())
      8 -> {
        // The two targets are listed in a fixed order, media-data-source first and OkHttp second.
        // A Throwable from either constructor is rethrown as ServiceConfigurationError with the
        // same message and cause, the error type java.util.ServiceLoader itself uses for provider
        // failures.
        val iterator = try {
          listOf<FetcherServiceLoaderTarget<*>>(
            MediaDataSourceFetcherServiceLoaderTarget(),
            OkHttpNetworkFetcherServiceLoaderTarget()
          ).iterator()
        } catch (e: Throwable) {
          throw ServiceConfigurationError(e.message, e)
        }
        // Draining the iterator happens outside the try, so only construction failures are
        // converted; the result is made immutable so callers cannot add targets.
        iterator.asSequence().toList().toImmutableList()
      }
      9 -> {
        val iterator = try {
          // Same pattern as branch 8, with a single decoder target, giving a one-element list.
          listOf(VideoFrameDecoderServiceLoaderTarget()).iterator()
        } catch (e: Throwable) {
          throw ServiceConfigurationError(e.message, e)
        }
        iterator.asSequence().toList().toImmutableList()
      }
      10 -> {
        // Creates the application without registering a global Koin context; no modules are loaded
        // in this branch.
        val app = KoinApplication.init()
        // The cast throws ClassCastException if the current Kermit config is not a
        // JvmMutableLoggerConfig.
        val logger = Logger(Logger.level as JvmMutableLoggerConfig, "OGAppKit")
        val koin = app.koin
        val koinLogger = KermitKoinLogger(logger)
        // The logger is set before createEagerInstances so that messages produced while eager
        // instances are created go through Kermit; swapping these two steps would send them to
        // Koin's default logger.
        koin.logger = koinLogger
        koin.createEagerInstances()
        // Returns the KoinApplication, not the Koin container; callers reach the container through
        // its koin property.
        app
      }
      // Ktor's UnlimitedStorage keeps cached responses with no size limit; a new one is made per
      // call, so two calls share no entries.
      11 -> UnlimitedStorage()
      // ObjectSerializer writes the object as an empty structure and reading always yields the
      // same instance. The serial name, here blur, identifies the object in polymorphic data, so
      // renaming it changes the encoded form and stops data written under the old name from being
      // read.
      12 -> ObjectSerializer("blur", Asset.Filter.Blur, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(0)))
      // Branches 13 to 20 build the same kind of serializer for eight product Config objects, each
      // named after its product type and given the annotation built with 1; branch 12 passes 0.
      // The array becomes the descriptor's class annotations.
      13 -> ObjectSerializer("AddToBasketButton", AddToBasketButton.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      14 -> ObjectSerializer("ProductAvailability", ProductAvailability.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      15 -> ObjectSerializer("ProductColor", ProductColor.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      16 -> ObjectSerializer("ProductColorDimension", ProductColorDimension.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      17 -> ObjectSerializer("ProductGallery", ProductGallery.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      18 -> ObjectSerializer("ProductHeader", ProductHeader.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      19 -> ObjectSerializer("ProductInformation", ProductInformation.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      20 -> ObjectSerializer("ProductTitle", ProductTitle.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(1)))
      // ReviewsSortingOptions.Config is the only object here given the annotation built with 2.
      21 -> ObjectSerializer("ReviewsSortingOptions", ReviewsSortingOptions.Config, arrayOf<Annotation>(`Asset$Media$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`(2)))
      // The subclass array and the serializer array are matched by position. A new subclass must
      // be added to both arrays at the same index. Arrays of different lengths make construction
      // throw IllegalArgumentException. Duplicate serial names make it fail when it is built. Most
      // subclasses are single values with an ObjectSerializer named by the fully qualified class
      // name. AccountMenuEntry, BraFittingGuideClose, BraFittingGuideContinue,
      // BraFittingGuideInfo, the three Category entries and SearchShortcut use their companion
      // serializer() instead. The last empty array means no class annotations.
      22 -> SealedClassSerializer("com.ralnenix.appkit.tracking.event.Interaction", Interaction::class,
        arrayOf(
          Interaction.AccountBottomNavigationEntry::class,
          Interaction.AccountCountryChange::class,
          Interaction.AccountLogin::class,
          Interaction.AccountLogout::class,
          Interaction.AccountMenuEntry::class,
          Interaction.AccountPushDisable::class,
          Interaction.AccountPushEnable::class,
          Interaction.AssortmentBottomNavigationEntry::class,
          Interaction.AttSystemDialogConfirm::class,
          Interaction.AttSystemDialogDecline::class,
          Interaction.Back::class,
          Interaction.BasketLogin::class,
          Interaction.BraFittingGuideClose::class,
          Interaction.BraFittingGuideContinue::class,
          Interaction.BraFittingGuideFinishInspiration::class,
          Interaction.BraFittingGuideFinishProducts::class,
          Interaction.BraFittingGuideFinishStorefinder::class,
          Interaction.BraFittingGuideHelpSize::class,
          Interaction.BraFittingGuideInfo::class,
          Interaction.CartBottomNavigationEntry::class,
          Interaction.CatalogScannerOrderCatalog::class,
          Interaction.CatalogScannerScan::class,
          Interaction.CatalogScannerSelectProduct::class,
          Interaction.CategoryBannerEntry::class,
          Interaction.CategoryMenuEntry::class,
          Interaction.CategorySubMenuEntry::class,
          Interaction.DealsCopyCodeCart::class,
          Interaction.DealsCopyCodeOverview::class,
          Interaction.DealsSelectCode::class,
          Interaction.DealsSelectProduct::class,
          Interaction.DealsSelectPromo::class,
          Interaction.DealsSelectVoucher::class,
          Interaction.DealsSwipe::class,
          Interaction.DealsUnlockScratch::class,
          Interaction.DealsUnlockShake::class,
          Interaction.DealsUnlockTap::class,
          Interaction.DeleteInboxMessage::class,
          Interaction.HomeBottomNavigationEntry::class,
          Interaction.HomeLogin::class,
          Interaction.OpenInboxHome::class,
          Interaction.OpenInboxMessage::class,
          Interaction.OpenSearchBar::class,
          Interaction.OpenSearchIcon::class,
          Interaction.PPLCloseOnboarding::class,
          Interaction.PPLCloseOrderConfirmation::class,
          Interaction.PPLCloseScreenViews::class,
          Interaction.PPLCloseWebBridge::class,
          Interaction.PPLConfirmOnboarding::class,
          Interaction.PPLConfirmOrderConfirmation::class,
          Interaction.PPLConfirmScreenViews::class,
          Interaction.PPLConfirmWebBridge::class,
          Interaction.PushSystemCloseAccount::class,
          Interaction.PushSystemCloseOnboarding::class,
          Interaction.PushSystemCloseOrderConfirmation::class,
          Interaction.PushSystemCloseScreenViews::class,
          Interaction.PushSystemCloseWebBridge::class,
          Interaction.PushSystemConfirmAccount::class,
          Interaction.PushSystemConfirmOnboarding::class,
          Interaction.PushSystemConfirmOrderConfirmation::class,
          Interaction.PushSystemConfirmScreenViews::class,
          Interaction.PushSystemConfirmWebBridge::class,
          Interaction.ResetAccountTab::class,
          Interaction.ResetAssortmentTab::class,
          Interaction.ResetCartTab::class,
          Interaction.ResetHomeTab::class,
          Interaction.ResetWishlistTab::class,
          Interaction.SearchCancel::class,
          Interaction.SearchClear::class,
          Interaction.SearchCustomActionButtonCatalogScanner::class,
          Interaction.SearchDeleteHistory::class,
          Interaction.SearchShortcut::class,
          Interaction.StoreLocatorSelectStore::class,
          Interaction.WelcomeChangeCountry::class,
          Interaction.WelcomeLogin::class,
          Interaction.WelcomeRegister::class,
          Interaction.WelcomeSkip::class,
          Interaction.WishlistBottomNavigationEntry::class,
          Interaction.WishlistLogin::class
        ),
        arrayOf(
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountBottomNavigationEntry", Interaction.AccountBottomNavigationEntry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountCountryChange", Interaction.AccountCountryChange, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountLogin", Interaction.AccountLogin, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountLogout", Interaction.AccountLogout, emptyArray()),
          Interaction.AccountMenuEntry.Companion.serializer(),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountPushDisable", Interaction.AccountPushDisable, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountPushEnable", Interaction.AccountPushEnable, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AssortmentBottomNavigationEntry", Interaction.AssortmentBottomNavigationEntry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogConfirm", Interaction.AttSystemDialogConfirm, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AttSystemDialogDecline", Interaction.AttSystemDialogDecline, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.Back", Interaction.Back, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.BasketLogin", Interaction.BasketLogin, emptyArray()),
          Interaction.BraFittingGuideClose.Companion.serializer(),
          Interaction.BraFittingGuideContinue.Companion.serializer(),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishInspiration", Interaction.BraFittingGuideFinishInspiration, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishProducts", Interaction.BraFittingGuideFinishProducts, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishStorefinder", Interaction.BraFittingGuideFinishStorefinder, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideHelpSize", Interaction.BraFittingGuideHelpSize, emptyArray()),
          Interaction.BraFittingGuideInfo.Companion.serializer(),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.CartBottomNavigationEntry", Interaction.CartBottomNavigationEntry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerOrderCatalog", Interaction.CatalogScannerOrderCatalog, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerScan", Interaction.CatalogScannerScan, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerSelectProduct", Interaction.CatalogScannerSelectProduct, emptyArray()),
          Interaction.CategoryBannerEntry.Companion.serializer(),
          Interaction.CategoryMenuEntry.Companion.serializer(),
          Interaction.CategorySubMenuEntry.Companion.serializer(),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsCopyCodeCart", Interaction.DealsCopyCodeCart, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsCopyCodeOverview", Interaction.DealsCopyCodeOverview, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectCode", Interaction.DealsSelectCode, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectProduct", Interaction.DealsSelectProduct, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectPromo", Interaction.DealsSelectPromo, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectVoucher", Interaction.DealsSelectVoucher, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsSwipe", Interaction.DealsSwipe, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockScratch", Interaction.DealsUnlockScratch, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockShake", Interaction.DealsUnlockShake, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DealsUnlockTap", Interaction.DealsUnlockTap, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.DeleteInboxMessage", Interaction.DeleteInboxMessage, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.HomeBottomNavigationEntry", Interaction.HomeBottomNavigationEntry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.HomeLogin", Interaction.HomeLogin, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.OpenInboxHome", Interaction.OpenInboxHome, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.OpenInboxMessage", Interaction.OpenInboxMessage, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.OpenSearchBar", Interaction.OpenSearchBar, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.OpenSearchIcon", Interaction.OpenSearchIcon, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseOnboarding", Interaction.PPLCloseOnboarding, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseOrderConfirmation", Interaction.PPLCloseOrderConfirmation, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseScreenViews", Interaction.PPLCloseScreenViews, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLCloseWebBridge", Interaction.PPLCloseWebBridge, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmOnboarding", Interaction.PPLConfirmOnboarding, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmOrderConfirmation", Interaction.PPLConfirmOrderConfirmation, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmScreenViews", Interaction.PPLConfirmScreenViews, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PPLConfirmWebBridge", Interaction.PPLConfirmWebBridge, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseAccount", Interaction.PushSystemCloseAccount, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseOnboarding", Interaction.PushSystemCloseOnboarding, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseOrderConfirmation", Interaction.PushSystemCloseOrderConfirmation, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseScreenViews", Interaction.PushSystemCloseScreenViews, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemCloseWebBridge", Interaction.PushSystemCloseWebBridge, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmAccount", Interaction.PushSystemConfirmAccount, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmOnboarding", Interaction.PushSystemConfirmOnboarding, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmOrderConfirmation", Interaction.PushSystemConfirmOrderConfirmation, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmScreenViews", Interaction.PushSystemConfirmScreenViews, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.PushSystemConfirmWebBridge", Interaction.PushSystemConfirmWebBridge, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.ResetAccountTab", Interaction.ResetAccountTab, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.ResetAssortmentTab", Interaction.ResetAssortmentTab, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.ResetCartTab", Interaction.ResetCartTab, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.ResetHomeTab", Interaction.ResetHomeTab, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.ResetWishlistTab", Interaction.ResetWishlistTab, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.SearchCancel", Interaction.SearchCancel, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.SearchClear", Interaction.SearchClear, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.SearchCustomActionButtonCatalogScanner", Interaction.SearchCustomActionButtonCatalogScanner, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.SearchDeleteHistory", Interaction.SearchDeleteHistory, emptyArray()),
          Interaction.SearchShortcut.Companion.serializer(),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.StoreLocatorSelectStore", Interaction.StoreLocatorSelectStore, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WelcomeChangeCountry", Interaction.WelcomeChangeCountry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WelcomeLogin", Interaction.WelcomeLogin, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WelcomeRegister", Interaction.WelcomeRegister, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WelcomeSkip", Interaction.WelcomeSkip, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WishlistBottomNavigationEntry", Interaction.WishlistBottomNavigationEntry, emptyArray()),
          ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.WishlistLogin", Interaction.WishlistLogin, emptyArray())
        ),
        emptyArray())
      // Branches 23 to 28 build standalone serializers matching entries in branch 22's array, with
      // the same serial names and objects. A serial name changed in one place must change in the
      // other, or the two serializers will encode the same object differently.
      23 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountBottomNavigationEntry", Interaction.AccountBottomNavigationEntry, emptyArray())
      24 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountCountryChange", Interaction.AccountCountryChange, emptyArray())
      25 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountLogin", Interaction.AccountLogin, emptyArray())
      26 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountLogout", Interaction.AccountLogout, emptyArray())
      27 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountPushDisable", Interaction.AccountPushDisable, emptyArray())
      // Every id not matched above, including ids from 29 up and negative ids, falls to the else
      // branch and receives the AddToCart serializer.
      28 -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AccountPushEnable", Interaction.AccountPushEnable, emptyArray())
      else -> ObjectSerializer("com.ralnenix.appkit.tracking.event.Interaction.AddToCart", Interaction.AddToCart, emptyArray())
    }
  }
}
