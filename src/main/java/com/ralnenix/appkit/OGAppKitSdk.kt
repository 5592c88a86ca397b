package com.ralnenix.appkit

import android.app.Application
import com.ralnenix.appkit.base.file.AndroidFileSystem
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * Entry of the SDK. It shares the app's Koin, which must be started first.
 */
object OGAppKitSdk {
    /**
     * Loads the SDK's Android definitions for [application] and returns the SDK.
     */
    fun init(application: Application): OGAppKitImpl =
        OGAppKitImpl(GlobalContext.get()).apply {
            ensureModule(
                module {
                    single { AndroidFileSystem(application) }
                },
            )
        }
}
