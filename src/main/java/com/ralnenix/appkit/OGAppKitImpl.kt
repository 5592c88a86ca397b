package com.ralnenix.appkit

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.OGL10nImplDelegate
import com.ralnenix.appkit.l10n.l10nModule
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.nativeModule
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

    /**
     * The SDK's texts, with the l10n module loaded.
     */
    fun l10n(): OGL10n {
        ensureModule(l10nModule)
        return koin.get<OGL10nImplDelegate>()
    }

    /**
     * The SDK's native API, with the native module loaded.
     */
    fun native(): OGNative {
        ensureModule(nativeModule)
        return koin.get()
    }
}
