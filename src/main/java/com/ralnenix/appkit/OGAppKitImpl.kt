package com.ralnenix.appkit

import org.koin.core.Koin
import org.koin.core.module.Module

/**
 * The SDK as [OGAppKitSdk.init] returns it: its feature modules join the app's [koin] when first
 * needed.
 */
class OGAppKitImpl internal constructor(private val koin: Koin) {
    private val loadedModules = mutableSetOf<Module>()

    /**
     * Loads [module] into Koin unless it is loaded already, so its singles are built only once.
     */
    fun ensureModule(module: Module) {
        synchronized(loadedModules) {
            if (loadedModules.add(module)) {
                koin.loadModules(listOf(module))
            }
        }
    }
}
