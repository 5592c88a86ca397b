package com.ralnenix.blossom.adjust

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the stored [TrackingIds] and their repository, as the compiled Adjust module does
 * (the readable AdjustKoinModuleContributor is another version).
 */
class AdjustTrackingIdsKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // DataStore is generic over an erased type, so the TrackingIds type qualifier keeps it apart.
        single<DataStore<TrackingIds>>(named<TrackingIds>()) {
            DataStoreFactory.create(
                serializer = TrackingIdsSerializer(TrackingIds()),
                corruptionHandler = ReplaceFileCorruptionHandler(JsonDataStoreCorruptionHandler(TrackingIds())),
                produceFile = DataStoreFileProvider(androidContext(), TRACKING_IDS_FILE),
            )
        }
        single { AdjustTrackingIdsRepository(get(named<TrackingIds>())) }
    }

    private companion object {
        const val TRACKING_IDS_FILE = "tracking_ids.json"
    }
}
