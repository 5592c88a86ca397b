package com.ralnenix.blossom.web;

import com.ralnenix.ogkit.base.koin.KoinInitializer$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class WebUIComponentElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = 0;

    public WebUIComponentElementCatalogContributor() {
        // Differs from the other contributor only in lambda selector 18; 100 passes unchanged.
        super(new KoinInitializer$$ExternalSyntheticLambda0(18), 100);
    }
}
