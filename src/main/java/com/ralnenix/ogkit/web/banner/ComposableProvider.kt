/*
 * Base class for banner content drawn inside a CatalogScope.
 */
package com.ralnenix.ogkit.web.banner

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

abstract class ComposableProvider {

    @Composable
    abstract fun Content(scope: CatalogScope)

    /**
     * The returned lambda passes its receiver scope to Content.
     */
    fun getComposable(): @Composable CatalogScope.() -> Unit = { Content(this) }

}
