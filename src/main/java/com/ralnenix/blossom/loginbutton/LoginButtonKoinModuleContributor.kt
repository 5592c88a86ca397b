package com.ralnenix.blossom.loginbutton

import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class LoginButtonKoinModuleContributor : KoinModuleContributor {
    // The config flow falls back to a default instance while no configuration has been received.
    override fun module(): Module = module {
        // Single shared instance; the default configuration sets isEnabled true, so before
        // configuration arrives only URL matching decides.
        single<LoginButton> { LoginButtonImpl(getConfigStateFlow(LoginButtonFeatureConfiguration())) }
    }
}
