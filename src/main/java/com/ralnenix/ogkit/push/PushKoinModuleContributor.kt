/*
 * Registers the push feature's objects with Koin: a file-backed DataStore for the saved opt-in
 * state, data sources and a repository, navigation, a URL handler for the promotion layer, a
 * checkout-completed hook and two view models. Every Koin dependency is resolved by type through
 * get(), except the DataStore, which is looked up by its name qualifier. Feature configuration is
 * passed in as live flows rather than snapshots. Reading and writing the stored state is handed to
 * the JSON helper functions.
 */
package com.ralnenix.ogkit.push

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import com.ralnenix.ogkit.push.ui.PushCheckoutCompletedHandler
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.DefaultCustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each call to module() builds a new Module, so it should be loaded once.
 */
class PushKoinModuleContributor : KoinModuleContributor {

  override fun module(): Module = module {
    // Must stay single: DataStore allows only one active instance per file in a process. Koin keys
    // definitions by erased class, so the qualifier keeps it apart from the other DataStores.
    single<DataStore<SavedPushOptInState>>(named("push_opt_in")) {
      // produceFile runs only when the DataStore first needs its file, which lives under the app's
      // datastore directory as "push_opt_in".
      DataStoreFactory.create(
        serializer = SavedPushOptInStateSerializer,
        produceFile = { androidContext().dataStoreFile("push_opt_in") }
      )
    }
    // This is a factory, so each injection gets a new data source. The name here must match the
    // DataStore's qualifier, or resolution fails.
    factory { PushOptInLocalDataSource(get(named("push_opt_in")), androidContext()) }
    // Passing the config flow rather than a single value lets the data source see configuration
    // changes after it is created.
    factory { PushSystemDataSource(getConfigFlow<PushFeatureConfiguration>(), androidContext()) }
    // A single repository, so every consumer shares one instance. The factory data sources are
    // built only once, for this repository.
    single { PushOptInRepository(get(), get()) }
    single { PushNavigator(get(), getCoroutineScope(), get(), get(), getConfigFlow<PushFeatureConfiguration>()) }
    // bind also exposes this instance under NavGraphContributor, so lookups by that interface find
    // it.
    single { PushNavGraphContributor() } bind NavGraphContributor::class
    single<CustomPromotionLayerDataRepository> { DefaultCustomPromotionLayerDataRepository() }
    single {
      // This handler gets a StateFlow rather than a plain Flow, so it can read the current
      // promotion configuration at once. bind exposes it as a UrlHandler.
      HandleDisplayPushPromotionLayer(get(), getConfigStateFlow<PushPromotionFeatureConfiguration>())
    } bind UrlHandler::class
    factory {
      PushCheckoutCompletedHandler(get(), getConfigFlow<PushFeatureConfiguration>(), get(), getCoroutineScope())
    } bind CheckoutCompletedHandler::class
    // parameters.get() takes a value from the parameters supplied when the view model is
    // requested. Without them, resolution fails.
    viewModel { parameters ->
      PushOptInViewModel(
        get(),
        get(),
        get(),
        parameters.get(),
        getConfigFlow<UrlMappingFeatureConfig>(),
        getConfigFlow<PushFeatureConfiguration>(),
        getConfigFlow<PushPromotionFeatureConfiguration>(),
      )
    }
    viewModel {
      PushSettingsViewModel(
        get(),
        get(),
        get(),
        get(),
        getConfigFlow<PushFeatureConfiguration>(),
        getConfigFlow<UrlMappingFeatureConfig>(),
      )
    }
  }

  // Keeps the push opt-in state as JSON in the data store file.
  private object SavedPushOptInStateSerializer : Serializer<SavedPushOptInState> {
    /**
     * DataStore returns this default while the file does not exist yet.
     */
    override val defaultValue: SavedPushOptInState = SavedPushOptInState()

    /**
     * readPushOptInState accepts only a FileInputStream, so any other stream type throws
     * ClassCastException here.
     */
    override suspend fun readFrom(input: InputStream): SavedPushOptInState =
      readPushOptInState(input as FileInputStream)

    override suspend fun writeTo(t: SavedPushOptInState, output: OutputStream) {
      writePushOptInState(t, output)
    }
  }

  companion object
}
