package com.ralnenix.appkit.nativeui

import org.koin.dsl.module

/**
 * Every binding is registered by branch 0 of NativeModuleLambda.
 */
val nativeModule = module { NativeModuleLambda(0).invoke(this) }
