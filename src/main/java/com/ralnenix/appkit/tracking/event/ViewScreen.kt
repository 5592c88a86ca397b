/*
 * Defines a fixed set of serializable screen-view events, each a singleton that fixes a PageType
 * and an optional page title. Every screen extends View, and being data objects they have one
 * instance each with generated equals and toString.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public sealed class ViewScreen(
    public val pageType: PageType,
    public val pageTitle: String? = null,
) : View() {

    @Serializable
    public data object OrderConfirmation : ViewScreen(
        pageType = PageType.OrderConfirmation,
    )

    @Serializable
    public data object ProductDetailPage : ViewScreen(
        pageType = PageType.ProductDetail,
    )

    @Serializable
    public data object ProductList : ViewScreen(
        pageType = PageType.ProductListing,
    )

    /**
     * Search results report PageType.SearchResult, not the ProductListing used by ProductList, so
     * the two lists stay distinguishable.
     */
    @Serializable
    public data object ProductListOfSearchResult : ViewScreen(
        pageType = PageType.SearchResult,
    )

    @Serializable
    public data object Registration : ViewScreen(
        pageType = PageType.CustomerRegistration,
    )

    @Serializable
    public data object Search : ViewScreen(
        pageType = PageType.Search,
    )

    // The store finder screens share one page type and differ by page title.
    @Serializable
    public data object StorefinderStoreDetail : ViewScreen(
        pageType = PageType.StoreLocator,
        pageTitle = "StoreDetail",
    )

    @Serializable
    public data object StorefinderStoreOverviewList : ViewScreen(
        pageType = PageType.StoreLocator,
        pageTitle = "StoreOverviewList",
    )

    @Serializable
    public data object StorefinderStoreOverviewMap : ViewScreen(
        pageType = PageType.StoreLocator,
        pageTitle = "StoreOverviewMap",
    )

    /**
     * The object is named Welcome but reports PageType.Onboarding.
     */
    @Serializable
    public data object Welcome : ViewScreen(
        pageType = PageType.Onboarding,
    )

    @Serializable
    public data object Wishlist : ViewScreen(
        pageType = PageType.Wishlist,
    )
}
