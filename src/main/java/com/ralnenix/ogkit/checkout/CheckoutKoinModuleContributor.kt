package com.ralnenix.ogkit.checkout

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class CheckoutKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            // All three values are Strings, so only their order tells them apart: callers must
            // pass sessionId, baseUrl and url in exactly this order.
            viewModel { params ->
                CheckoutViewModel(
                    displayContentUseCase = get(),
                    checkoutNavigationDialogState = get(),
                    checkoutNavigationUseCase = get(),
                    coroutineScopeProvider = get(),
                    sessionId = params.get<String>(),
                    baseUrl = params.get<String>(),
                    url = params.get<String>()
                )
            }
        }
    }
}
