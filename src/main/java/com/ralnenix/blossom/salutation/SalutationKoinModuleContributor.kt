package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

class SalutationKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // A new SalutationImpl is created on every request, with its constructor arguments
        // resolved from Koin.
        factoryOf(::SalutationImpl) bind Salutation::class
    }
}
