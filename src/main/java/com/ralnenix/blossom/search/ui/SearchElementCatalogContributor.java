/*
 * Sets up the ElementCatalogContributorImpl base with a MainModuleKt$$ExternalSyntheticLambda0
 * built from the value 29. The class adds no methods of its own.
 */
package com.ralnenix.blossom.search.ui;

import com.ralnenix.blossom.ogkitcompat.main.MainModuleKt$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class SearchElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = 0;

    public SearchElementCatalogContributor() {
        super(new MainModuleKt$$ExternalSyntheticLambda0(29));
    }
}
