package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Contributes the injected dependencies for a web module
 */
internal class WebKoinModuleContributor: KoinModuleContributor {
    /**
     * An empty module, so this contributor registers no definitions.
     */
    override fun module(): Module = module {
    }
}
