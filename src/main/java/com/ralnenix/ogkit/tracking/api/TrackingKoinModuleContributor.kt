/*
 * Registers the tracking feature's Koin singletons. A DataStore persists the consent state as JSON
 * in an app-private file. It uses readConsentState and writeConsentState as its serializer. The
 * local data source, TrackingConsent and TrackingDealer are built on top of it, and each is
 * resolved from this module. TrackingDealer also receives the live flow of
 * TrackingFeatureConfiguration.
 */
package com.ralnenix.ogkit.tracking.api

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

public class TrackingKoinModuleContributor : KoinModuleContributor {
  override fun module(): Module = org.koin.dsl.module {
    single<DataStore<TrackingConsentState>> {
      DataStoreFactory.create(
        serializer = object : Serializer<TrackingConsentState> {
          // DataStore returns this value when the consent file does not exist yet.
          override val defaultValue = TrackingConsentState()
          override suspend fun readFrom(input: InputStream) = readConsentState(input as FileInputStream)
          override suspend fun writeTo(t: TrackingConsentState, output: OutputStream) {
            writeConsentState(t, output)
          }
        },
        produceFile = { androidContext().dataStoreFile("tracking_consent.json") },
      )
    }
    // The constructor's parameters are resolved from Koin by type.
    singleOf(::TrackingConsentLocalDataSource)

    single { TrackingConsent(getCoroutineScope(), get()) }
    // The config state flow lets the dealer follow runtime changes to the feature configuration.
    single {
      TrackingDealer(getCoroutineScope(), get(), getConfigStateFlow<TrackingFeatureConfiguration>())
    }
  }

  private companion object
}
