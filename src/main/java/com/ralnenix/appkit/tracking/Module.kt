/*
 * Registers the tracking singletons with Koin, which resolves each get() by type when a definition
 * is first requested. The dealer reads its enabled flag from the configuration dispatcher, which
 * starts with tracking off. It runs its work in a scope built on the provided default dispatcher.
 * Consent state is persisted through a DataStore whose Okio storage encodes it as JSON with the
 * readConsentState and writeConsentState extensions.
 */
package com.ralnenix.appkit.tracking

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import com.ralnenix.appkit.JsonDataStorePathProvider
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsent
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Dependency injection module definitions for OGKit tracking engine.
 *
 * This module contains the Koin dependency injection bindings required
 * for the tracking functionality. Include this module when setting up
 * Koin in your application.
 *
 * Usage:
 * ```
 * startKoin {
 *     modules(trackingModule)
 * }
 * ```
 */
val trackingModule = module {
    single {
        OGTrackingDealer(
            enabledFlow = get<OGTrackingConfiguration>().run { trackingEnabledFlow },
            consent = get(),
            coroutineScope = get<OGCoroutineContextProvider>().run {
                // SupervisorJob keeps one failed event coroutine from cancelling the shared scope
                // and every later event.
                CoroutineScope(SupervisorJob() + defaultDispatcher)
            }
        )
    }
    single<OGTracking> { OGTrackingImpl(get(), get(), get()) }
    // Tracking stays disabled until the app configures it.
    single { OGConfigDispatcher(OGTrackingConfig(false, LogLevel.Assert, emptyMap())) } bind
        // Binding exposes this same dispatcher instance under OGTrackingConfiguration, which the
        // dealer definition resolves for trackingEnabledFlow.
        OGTrackingConfiguration::class
    single { OGTrackingConsent(get<CoroutineScope>(), get()) }
    // The consent is kept as JSON in tracking_consent.json.
    single {
        // Because this is a single, only one DataStore is created for the consent file within the
        // Koin container, and DataStore allows only one active instance per file in a process.
        OGTrackingConsentLocalDataSource(
            DataStoreFactory.create(
                OkioStorage(
                    fileSystem = FileSystem.SYSTEM,
                    serializer = object : OkioSerializer<OGTrackingConsentState> {
                        // DataStore returns this default when the consent file does not exist yet.
                        override val defaultValue: OGTrackingConsentState = OGTrackingConsentState()

                        // Malformed JSON surfaces as CorruptionException, the exception DataStore
                        // treats as file corruption.
                        override suspend fun readFrom(source: BufferedSource): OGTrackingConsentState =
                            source.readConsentState()

                        override suspend fun writeTo(t: OGTrackingConsentState, sink: BufferedSink) {
                            sink.writeConsentState(Json, t)
                        }
                    },
                    producePath = JsonDataStorePathProvider(get(), 1),
                ),
            ),
        )
    }
    single<OGCoroutineContextProvider> {
        object : OGCoroutineContextProvider {
            override val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        }
    }
}
