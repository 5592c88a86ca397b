/*
 * Adds four default contributors as factories, each bound to ElementCatalogContributorImpl, and
 * builds one MutableElementCatalog singleton from every definition bound to that type.
 */
package com.ralnenix.ogkit.ui.catalog

import com.ralnenix.ogkit.ui.catalog.elements.ButtonElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.ListItemCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.SwitchElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarCatalogContributor
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The default element catalog contributors and the catalog built from every contributor.
 */
val uiCatalogKoinModule = module {
    factory { SwitchElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    factory { ButtonElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    factory { ListItemCatalogContributor() } bind ElementCatalogContributorImpl::class
    factory { TopAppBarCatalogContributor() } bind ElementCatalogContributorImpl::class
    // getAll also picks up contributors bound in other modules; distinctBy lets only one instance
    // of each contributor class reach the catalog.
    single { MutableElementCatalog(getAll<ElementCatalogContributorImpl>().distinctBy { it::class }) }
}
