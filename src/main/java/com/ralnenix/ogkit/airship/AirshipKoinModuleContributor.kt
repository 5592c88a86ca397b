/*
 * Contributes a Koin module that registers one AirshipProvider singleton, whose CoroutineScope
 * argument Koin resolves.
 */
package com.ralnenix.ogkit.airship

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

class AirshipKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        singleOf(::AirshipProvider)
    }
}
