/*
 * Wraps a block that fills a MutableElementCatalog; the catalog runs contributors in ascending
 * priority.
 */
package com.ralnenix.ogkit.ui.catalog

abstract class ElementCatalogContributorImpl(
    private val block: MutableElementCatalog.() -> Unit,
    val priority: Int = 0,
) {
    fun contributeInto(mutableElementCatalog: MutableElementCatalog) {
        block(mutableElementCatalog)
    }
}
