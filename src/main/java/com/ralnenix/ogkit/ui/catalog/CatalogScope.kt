/*
 * Renders a ComposableSpec through an emitter looked up in a MutableElementCatalog. It honours
 * removals, and removing the null-ID key blocks the spec for every ID. An entry registered under a
 * specific ID is tried first, then the entry with a null ID.
 */
package com.ralnenix.ogkit.ui.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import timber.log.Timber

class CatalogScope(private val catalog: MutableElementCatalog) {
    @Composable
    fun retrieve(spec: ComposableSpec, id: String? = null) {
        if (catalog.removed.contains(MutableElementCatalog.Key(spec::class.java, null))) {
            Timber.v("Catalog - not retrieving $spec. It has been removed from the catalog for all IDs.")
        } else if (catalog.removed.contains(MutableElementCatalog.Key(spec::class.java, id))) {
            Timber.v("Catalog - not retrieving $spec for ID $id. It has been removed from the catalog for this ID.")
        } else {
            val key = MutableElementCatalog.Key(spec::class.java, id)
            // This lookup is remembered per scope and key. Passing this scope lets the catalog
            // skip to the emitter after the one this scope owns.
            val emitter = remember(this, key) {
                val emitter = catalog.getScopedEmitter(this, key)
                Timber.v("Catalog - retrieved $spec with ID $id in scope $this")
                emitter
            }
            if (emitter != null) {
                emitter.run(spec)
            } else {
                // Fallback case: retrieve(spec, "a") with no emitter under "a" uses the one
                // registered with a null ID.
                val key = MutableElementCatalog.Key(spec::class.java, null)
                val emitter = remember(this, key) {
                    val emitter = catalog.getScopedEmitter(this, key)
                    Timber.v("Catalog - retrieved $spec with ID null in scope $this")
                    emitter
                }
                if (emitter != null) {
                    emitter.run(spec)
                } else {
                    Timber.w("Catalog - No definition found for $spec with ID $id in scope $this")
                }
            }
        }
    }

    /**
     * Produces, for example, CatalogScope(12345), because the null entry is dropped.
     */
    override fun toString(): String = "${CatalogScope::class.simpleName}(" + listOfNotNull(
        null,
        hashCode(),
    ).joinToString(", ") + ")"
}
