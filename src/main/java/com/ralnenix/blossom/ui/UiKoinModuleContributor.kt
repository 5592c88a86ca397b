package com.ralnenix.blossom.ui

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.kohsuke.metainf_services.MetaInfServices
import com.ralnenix.ogkit.ui.UiKoinModuleContributor as OgkitUiKoinModuleContributor

/**
 * Listed under META-INF/services so ServiceLoader discovers it.
 */
@MetaInfServices(KoinModuleContributor::class)
class UiKoinModuleContributor : KoinModuleContributor {
    override fun dependencies() = listOf(OgkitUiKoinModuleContributor::class)
    /**
     * Empty module that adds no definitions.
     */
    override fun module() = org.koin.dsl.module {
    }
}
