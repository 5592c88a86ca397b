/*
 * Exposes LocalCatalogScope, a static composition local. Reads with no enclosing provider get the
 * value made by the factory created here with argument 2.
 */
package com.ralnenix.ogkit.ui.catalog;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import io.ktor.network.util.UtilsKt$$ExternalSyntheticLambda0;

public abstract class CatalogScopeKt {

    public static final StaticProvidableCompositionLocal LocalCatalogScope;

    static {
        final UtilsKt$$ExternalSyntheticLambda0 defaultFactory = new UtilsKt$$ExternalSyntheticLambda0(2);
        LocalCatalogScope = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
