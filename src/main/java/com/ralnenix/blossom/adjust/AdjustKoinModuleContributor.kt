/*
 * Koin resolves these entries from one another. The tracking service gets an event injection built
 * from every registered contribution, and the ids repository reads the file-backed DataStore
 * through its TrackingIds qualifier. The Adjust SDK config comes from a short-lived factory, and
 * the deep link listener forwards each uri to the tracking service. Two entries are also published
 * as PostCreate, so they can be found through that interface.
 */
package com.ralnenix.blossom.adjust

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.adjust.sdk.AdjustConfig
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.tracking.api.TrackingService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Registers the Adjust tracking service, its configuration, the stored tracking ids and the
 * handlers that pass them on (cookies, user agent, cid bridge event, deep links).
 */
class AdjustKoinModuleContributor : KoinModuleContributor {
    // Loaded after the navigation module, so its deep link listener replaces the default one.
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(NavigationKoinModuleContributor::class.java)

    override fun module(): Module = module {
        // getAll() gathers every definition of the inferred element type from all loaded modules,
        // and yields an empty list when there are none.
        single { AdjustEventInjection(getAll()) }
        single {
            AdjustTrackingService(
                trackingDealer = get(),
                coroutineScope = getCoroutineScope(),
                adjustEventInjection = get(),
                config = getConfigStateFlow(),
                context = androidContext(),
            )
        } bind TrackingService::class
        // Bound as PostCreate as well, so it can be resolved through that interface alongside
        // other post-create steps.
        single { HandleAdjustCidEvent(get(), get(), getCoroutineScope()) } bind PostCreate::class
        single {
            SetTrackingCookies(get(), getConfigStateFlow(), getConfigStateFlow(), get(), getCoroutineScope())
        } bind PostCreate::class
        // DataStore is generic over an erased type, so the TrackingIds type qualifier keeps it apart.
        single<DataStore<TrackingIds>>(named<TrackingIds>()) {
            // DataStore permits only one active instance per file in a process, which is why this
            // is a single. An empty TrackingIds serves as the default for both the serializer and
            // the corruption replacement.
            DataStoreFactory.create(
                serializer = TrackingIdsSerializer(TrackingIds()),
                corruptionHandler = ReplaceFileCorruptionHandler(JsonDataStoreCorruptionHandler(TrackingIds())),
                produceFile = DataStoreFileProvider(androidContext(), TRACKING_IDS_FILE),
            )
        }
        single {
            TrackingIdsUserAgentContributor(getCoroutineScope(), get(), getConfigStateFlow())
        } bind BlossomUserAgentProvider.Contributor::class
        // The DataStore has to be requested with its qualifier, because it is registered only
        // under that name.
        single { AdjustTrackingIdsRepository(get(named<TrackingIds>())) }
        factory { AdjustConfigFactory(androidContext(), get(), get(), getCoroutineScope(), get()) }
        // Calls create() once on first lookup and reuses the resulting AdjustConfig, even though
        // the factory itself is rebuilt per lookup.
        single<AdjustConfig> { get<AdjustConfigFactory>().create() }
        single<DeeplinkListener> {
            object : DeeplinkListener {
                /**
                 * get() runs at each link call rather than at definition time, so the tracking
                 * service is resolved only when a link arrives.
                 */
                override fun link(uri: Uri) = get<AdjustTrackingService>().appWillOpen(uri)
            }
        }
    }

    private companion object {
        /**
         * The stored ids live in this file, so renaming it leaves previously saved ids unread.
         */
        const val TRACKING_IDS_FILE = "tracking_ids.json"
    }
}
