/*
 * Registers the deals feature's dependencies with Koin, and names the network contributor as a
 * dependency. Singletons cover the deals SDK entry point, URL handling, banner post-processing,
 * navigation, a post-create configurator, shake detection and two JSON-backed timestamp stores.
 * View models and the code-reminder banner provider are factories, so each lookup builds a new
 * instance. Some view model arguments come from the caller's injection parameters.
 */
package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.dealsModule
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.deals.navigation.DealsNavGraphContributor
import com.ralnenix.blossom.deals.ui.CampaignDataStore
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.blossom.deals.ui.banner.DealsCodeReminderBannerActionProvider
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchViewModel
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeDetector
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeViewModel
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import com.ralnenix.ogkit.web.banner.BannerContributor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class DealsKoinModuleContributor : KoinModuleContributor {

  override fun module(): Module = module {
    single<OGDeals> {
      // The SDK's deals module must be loaded before OGDeals is looked up in the root scope.
      get<OGAppKitImpl>().ensureModule(dealsModule)
      getKoin().get()
    }
    // Both the URL handler and the banner resolver read the feature configuration as a state flow,
    // so each sees its current value without suspending.
    single { DealsUrlHandler(getConfigStateFlow<DealsFeatureConfiguration>()) } bind UrlHandler::class
    single { DealsBannerResolver(getConfigStateFlow<DealsFeatureConfiguration>(), get()) } bind
      AssortmentPostProcessor.Processor::class
    single { DealsNavGraphContributor() } bind NavGraphContributor::class
    single {
      // Bound as PostCreate, so it is also resolvable through that type. It gets the configuration
      // as a plain flow plus a coroutine scope to collect it in.
      DealsConfigurator(get(), get(), get(), getConfigFlow<DealsFeatureConfiguration>(), getCoroutineScope())
    } bind PostCreate::class
    single { ShakeDetector(get()) }
    // Kept as a singleton because DataStore allows only one active instance per file in a process.
    // The two stores use different file names for the same reason.
    single { CampaignDataStore(androidContext().instantsDataStore("campaign_view_data")) }
    single { CodeDealDataStore(androidContext().instantsDataStore("code_deal_data_store")) }
    // A factory rather than a singleton, so each BannerContributor lookup gets a fresh provider.
    factory {
      DealsCodeReminderBannerActionProvider(get(), get(), get(), getConfigFlow<CopyCodeBannerFeatureConfiguration>(), get())
    } bind BannerContributor::class
    // The second argument comes from the parameters the caller passes at injection. Every other
    // argument is resolved from the container.
    factory { params -> DealsViewModel(get(), params.get(), get(), get(), get(), get()) }
    // Both arguments come from caller-supplied parameters, so the caller must pass both when
    // obtaining the view model.
    factory { params -> ScratchViewModel(params.get(), params.get()) }
    factory { params -> ShakeViewModel(get(), params.get()) }
  }

  override fun dependencies() = listOf(NetworkKoinModuleContributor::class.java)

}

/** A data store of instants by key, kept as JSON in the data store file [name]; empty until written. */
private fun Context.instantsDataStore(name: String): DataStore<Map<String, Instant>> = DataStoreFactory.create(
  serializer = object : Serializer<Map<String, Instant>> {
    // Returned when the store's file does not exist yet, so readers see an empty map instead of an
    // error.
    override val defaultValue: Map<String, Instant> = emptyMap()

    override suspend fun readFrom(input: InputStream): Map<String, Instant> = DealsLocalJsonReader6(input).read()

    override suspend fun writeTo(t: Map<String, Instant>, output: OutputStream) {
      // The whole map is encoded as JSON and written as UTF-8 bytes on each update.
      output.write(Json.encodeToString(t).encodeToByteArray())
    }
  },
  produceFile = DealsDataStoreFileProvider6(this, name),
)
