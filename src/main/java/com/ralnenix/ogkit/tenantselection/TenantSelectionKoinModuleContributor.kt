/*
 * Registers Koin factories, so each injection creates a new TenantSelectionViewModel whose
 * constructor arguments factoryOf resolves. It also creates a new catalog contributor bound under
 * ElementCatalogContributorImpl, and it declares the base contributor as a dependency.
 */
package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.dsl.factoryOf
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.dsl.bind
import org.koin.dsl.module

class TenantSelectionKoinModuleContributor : KoinModuleContributor {
    override fun dependencies() = listOf(BaseKoinModuleContributor::class.java)
    override fun module() = module {
        factoryOf(::TenantSelectionViewModel)
        factory { TenantSelectionElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    }
}
