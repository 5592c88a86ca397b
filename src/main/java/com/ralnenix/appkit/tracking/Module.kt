package com.ralnenix.appkit.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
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
    // One dealer and one scope are shared across the app, so every caller sees the same enabled
    // state and event stream.
    single {
        OGTrackingDealer(
            enabledFlow = get<OGTrackingConfiguration>().run { trackingEnabledFlow },
            consent = get(),
            coroutineScope = get<OGCoroutineContextProvider>().run {
                // SupervisorJob keeps one failed tracking coroutine from cancelling the scope and
                // every later event.
                CoroutineScope(SupervisorJob() + defaultDispatcher)
            }
        )
    }
}
