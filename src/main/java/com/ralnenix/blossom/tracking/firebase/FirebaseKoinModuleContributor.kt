/*
 * Registers Koin singletons for Firebase analytics: a FirebaseTracking served as
 * FirebaseAnalytics, and an initializer that is also exposed as PostCreate.
 */
package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public class FirebaseKoinModuleContributor : KoinModuleContributor {
    /**
     * Pulls in no other contributor's modules.
     */
    override fun dependencies(): List<KoinModuleContributor> = emptyList()

    override fun module(): Module = module {
        single<FirebaseAnalytics> { FirebaseTracking() }
        // Each get() resolves from the Koin graph, so OGTracking and CoroutineScope must be
        // defined in a loaded module or creation fails.
        single {
            FirebaseOGAppKitSdkInitializer(
                tracking = get(),
                firebase = get(),
                // Falls back to the default configuration while none is provided
                configFlow = getConfigFlow(OGFirebaseTrackingFeatureConfiguration()),
                coroutineScope = get(),
            )
        } bind PostCreate::class
    }
}
