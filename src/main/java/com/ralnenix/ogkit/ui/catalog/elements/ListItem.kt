package com.ralnenix.ogkit.ui.catalog.elements

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Properties shown by the list item catalog entry.
 */
internal class ListItemSpec(val text: String) : ComposableSpec

/**
 * Registers the default list item.
 */
class ListItemCatalogContributor : ElementCatalogContributorImpl({
    register<ListItemSpec>(emitter = ComposableSingletonsSwitchLambda1.`lambda-5`)
})
