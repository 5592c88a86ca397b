package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Registers the default drawing of the country selection dialog.
 */
class TenantSelectionElementCatalogContributor : ElementCatalogContributorImpl({
    register<TenantSelectionDialogSpec>(emitter = tenantSelectionDialog)
})
