package com.ralnenix.blossom.ogkitcompat.main

import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.ogkitcompat.SetPortraitOrientation
import com.ralnenix.ogkit.base.BaseApplication

/**
 * The app's Application base: reads the app's BuildConfig and keeps every activity but the
 * fullscreen video in portrait. Koin starts through KoinInitializer (androidx.startup), not here.
 */
open class Main(buildConfigClass: Class<*>) : BaseApplication() {

    val buildConfiguration = BuildConfiguration(buildConfigClass)

    init {
        registerActivityLifecycleCallbacks(SetPortraitOrientation())
    }
}
