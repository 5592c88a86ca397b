package com.ralnenix.blossom.tracking

import android.content.Context
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.UUID

class TrackingKoinModuleContributor : KoinModuleContributor {

    /**
     * No contributors are declared, so every get() below must be provided by modules registered
     * elsewhere. Otherwise Koin fails when the single is first created.
     */
    override fun dependencies(): List<KoinModuleContributor> {
        return listOf()
    }

    override fun module(): Module = module {
        // One UUID store per Koin container, persisted under the file name "tracking".
        single {
            get<Context>().jsonDataStore<UUID>(
                fileName = "tracking",
            )
        }

        // Declared as single, so repeated lookups share one initializer.
        single {
            OGTrackingInitializer(
                ogTracking = get(),
                trackingConfig = get(),
                navigator = get(),
                eventDispatcher = get(),
                webBridgeEventDispatcher = get(),
                scope = get(),
            )
        }
    }
}
