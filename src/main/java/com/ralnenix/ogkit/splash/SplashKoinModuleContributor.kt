package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A koin module contributor which performs the dependency injection for the splash screen.
 */
public class SplashKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Scoped per activity, so configuration changes reuse the same SplashViewModel.
        viewModel<SplashViewModel> {
            SplashViewModel(
                application = androidApplication(),
                version = get(),
            )
        }
    }
}
