/*
 * Registers a UI element catalog contributor by handing the base contributor a shared lambda
 * created with argument 7, plus the number 100.
 */
package com.ralnenix.blossom.ui.components;

import com.ralnenix.ogkit.base.koin.KoinInitializer$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class SunshineUIComponentElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = 0;

    public SunshineUIComponentElementCatalogContributor() {
        super(new KoinInitializer$$ExternalSyntheticLambda0(7), 100);
    }
}
