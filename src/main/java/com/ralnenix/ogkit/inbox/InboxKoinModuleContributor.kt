package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.splash.SplashViewModelExternalSyntheticLambda0
import org.koin.core.module.Module

class InboxKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module {
        // Passing false leaves these definitions lazy, so Koin builds each one on first request
        // rather than at start.
        val module = Module(false)
        // the inbox definitions are registered by the shared module lambda with id 2
        SplashViewModelExternalSyntheticLambda0(2).invoke(module)
        return module
    }
}
