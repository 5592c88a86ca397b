package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Registers the default drawing of [ForceUpdateIconSpec].
 */
class AppUpdateElementCatalogContributor : ElementCatalogContributorImpl({
    register<ForceUpdateIconSpec>(emitter = appUpdateIconPreview)
})
