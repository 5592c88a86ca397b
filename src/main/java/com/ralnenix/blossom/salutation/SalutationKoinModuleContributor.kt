package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class SalutationKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // One SalutationImpl, with its own configuration's state flow (a bare get() of a
        // StateFlow would hand it any feature's configuration).
        single { SalutationImpl(get(), getConfigStateFlow(), get(), get()) } bind Salutation::class
    }
}
