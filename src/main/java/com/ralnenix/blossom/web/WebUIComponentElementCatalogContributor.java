package com.ralnenix.blossom.web;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class WebUIComponentElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = 0;

    public WebUIComponentElementCatalogContributor() {
        // Registered with priority 100, after the contributors of lower priority.
        super(WebUIComponentElementCatalogContributorKt.getWebUIComponentElements(), 100);
    }
}
