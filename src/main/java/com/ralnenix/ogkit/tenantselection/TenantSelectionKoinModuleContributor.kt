package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

class TenantSelectionKoinModuleContributor : KoinModuleContributor {
    override fun dependencies() = listOf(BaseKoinModuleContributor::class)
    override fun module() = module {
        // factoryOf creates a fresh TenantSelectionViewModel per injection and resolves its
        // constructor arguments from the Koin graph.
        factoryOf(::TenantSelectionViewModel)
    }
}
