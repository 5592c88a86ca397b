package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The definitions of NativeModuleLambda's branch 0 whose classes stand in the tree.
 */
val nativeModule = module {
    singleOf(::OGNativeConfigProvider)
    singleOf(::OGNative)
}
