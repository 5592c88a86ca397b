/*
 * Registers how the element catalog draws a SearchScreenSpec: with a search entrance composable,
 * given the catalog scope and the spec.
 */
package com.ralnenix.blossom.search.ui

import com.ralnenix.blossom.search.ui.components.ComposableSingletonsSearchEntranceKt
import com.ralnenix.blossom.search.ui.components.SearchScreenSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Draws the search screen (SearchScreenSpec) in the element catalog.
 */
class SearchElementCatalogContributor : ElementCatalogContributorImpl({
    register<SearchScreenSpec> { spec -> ComposableSingletonsSearchEntranceKt.lambda_1(this, spec) }
})
