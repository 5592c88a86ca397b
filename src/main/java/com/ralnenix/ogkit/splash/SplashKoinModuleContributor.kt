/*
 * Wires the splash screen into Koin. It adds a factory for the deep link provider, built from one
 * injected dependency, and the SplashViewModel, whose four arguments, including that provider, are
 * all resolved from Koin.
 */
package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A koin module contributor which performs the dependency injection for the splash screen.
 */
public class SplashKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        factory { SplashDeepLinkProvider(get()) }
        viewModel<SplashViewModel> {
            SplashViewModel(
                config = get(),
                sessionRepository = get(),
                activityListener = get(),
                splashDeepLinkProvider = get(),
            )
        }
    }
}
