package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers no definitions, so contributing this module adds nothing to the Koin graph.
 */
class WebKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module  = module {
    }
}
