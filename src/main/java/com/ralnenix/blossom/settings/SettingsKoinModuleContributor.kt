package com.ralnenix.blossom.settings

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class SettingsKoinModuleContributor : KoinModuleContributor {
    /**
     * Returns an empty module, so this contributor adds no Koin definitions.
     */
    override fun module(): Module {
        return module {
        }
    }
}
