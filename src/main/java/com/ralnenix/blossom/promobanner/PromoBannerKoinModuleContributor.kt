package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

public class PromoBannerKoinModuleContributor : KoinModuleContributor {

    /**
     * Empty module: this contributor registers no Koin definitions.
     */
    override fun module(): Module = module {
    }
}
