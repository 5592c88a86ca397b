/*
 * Defines the closed set of view-tracking events as two sealed branches of OGEvent: screens, keyed
 * by a page type and an optional title, and overlays, keyed by a category, a detail and an
 * optional scenario. Almost every case is a serializable data object whose key values are fixed in
 * its constructor call. The one exception is BraFittingGuideStep, which carries a step number. Its
 * constructor is internal, and @ConsistentCopyVisibility makes its copy internal too, so only this
 * module can create steps.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * View is sealed, so a when over View can list Screen and Overlay and their cases exhaustively,
 * with no else branch.
 */
@Serializable
public sealed class View : OGEvent {
    /**
     * A screen shown to the user; pageTitle tells apart screens that share a page type.
     */
    @Serializable
    public sealed class Screen(
        public val pageType: PageType,
        public val pageTitle: String? = null,
    ) : View() {
        /**
         * Screens without a distinguishing title keep the default null pageTitle.
         */
        @Serializable
        public data object AccountMenu : Screen(PageType.Account)

        /**
         * The object name and page type differ here: Basket reports PageType.Cart.
         */
        @Serializable
        public data object Basket : Screen(PageType.Cart)

        /**
         * The step number is part of the page title, e.g. step 2 is "Step 2".
         */
        @Serializable
        @ConsistentCopyVisibility
        public data class BraFittingGuideStep internal constructor(val step: Int) :
            Screen(PageType.BraFittingGuide, "Step $step")

        /**
         * Both catalog scanner screens report PageType.CatalogScanner and differ only by title,
         * "Intro" or "Scan".
         */
        @Serializable
        public data object CatalogScannerIntro : Screen(PageType.CatalogScanner, "Intro")

        @Serializable
        public data object CatalogScannerScan : Screen(PageType.CatalogScanner, "Scan")

        @Serializable
        public data object CategoryMenu : Screen(PageType.CategoryOverview)

        @Serializable
        public data object Checkout : Screen(PageType.Checkout)

        @Serializable
        public data object CountryScreen : Screen(PageType.CountryOverview)

        /**
         * Three screens share PageType.Deals; the titles "Onboarding", "OnboardingVideo" and
         * "Overview" tell them apart.
         */
        @Serializable
        public data object DealsOnboarding : Screen(PageType.Deals, "Onboarding")

        @Serializable
        public data object DealsOnboardingVideo : Screen(PageType.Deals, "OnboardingVideo")

        @Serializable
        public data object DealsOverview : Screen(PageType.Deals, "Overview")

        @Serializable
        public data object Error : Screen(PageType.Error)

        @Serializable
        public data object Home : Screen(PageType.Homepage)

        /**
         * Message and overview screens share PageType.Inbox and are told apart by title.
         */
        @Serializable
        public data object InAppInboxMessage : Screen(PageType.Inbox, "Message")

        @Serializable
        public data object InAppInboxOverview : Screen(PageType.Inbox, "Overview")

        @Serializable
        public data object Login : Screen(PageType.Login)

        @Serializable
        public data object OrderConfirmation : Screen(PageType.OrderConfirmation)

        @Serializable
        public data object ProductDetailPage : Screen(PageType.ProductDetail)

        @Serializable
        public data object ProductList : Screen(PageType.ProductListing)

        /**
         * Search results use PageType.SearchResult rather than ProductListing, so they are
         * reported apart from ProductList.
         */
        @Serializable
        public data object ProductListOfSearchResult : Screen(PageType.SearchResult)

        @Serializable
        public data object Registration : Screen(PageType.CustomerRegistration)

        @Serializable
        public data object Search : Screen(PageType.Search)

        /**
         * The three store finder screens share PageType.StoreLocator, with titles "StoreDetail",
         * "StoreOverviewList" and "StoreOverviewMap".
         */
        @Serializable
        public data object StorefinderStoreDetail : Screen(PageType.StoreLocator, "StoreDetail")

        @Serializable
        public data object StorefinderStoreOverviewList : Screen(PageType.StoreLocator, "StoreOverviewList")

        @Serializable
        public data object StorefinderStoreOverviewMap : Screen(PageType.StoreLocator, "StoreOverviewMap")

        /**
         * Welcome reports PageType.Onboarding.
         */
        @Serializable
        public data object Welcome : Screen(PageType.Onboarding)

        @Serializable
        public data object Wishlist : Screen(PageType.Wishlist)
    }

    /**
     * Each overlay has a category that groups it, a detail for its kind and a scenario for where
     * it appeared; only CatalogScannerProductOverlay passes a null scenario.
     */
    @Serializable
    public sealed class Overlay(
        public val category: String,
        public val detail: String,
        public val scenario: String?,
    ) : View() {

        // Push

        @Serializable
        public data object PushSystemDialogPromotionWebBridge : Overlay("Push", "PushOptIn", "PromotionWebBridge")

        /**
         * Push overlays use detail "PushOptIn" for system dialog objects and "PushInfoLayer" for
         * promotion layer objects. For example, PushSystemDialogScreenViews is ("Push",
         * "PushOptIn", "ScreenViews").
         */
        @Serializable
        public data object PushSystemDialogScreenViews : Overlay("Push", "PushOptIn", "ScreenViews")

        @Serializable
        public data object PushPromotionLayerPromotionWebBridge : Overlay("Push", "PushInfoLayer", "PromotionWebBridge")

        @Serializable
        public data object PushPromotionLayerOnboarding : Overlay("Push", "PushInfoLayer", "Onboarding")

        @Serializable
        public data object PushSystemDialogOnboarding : Overlay("Push", "PushOptIn", "Onboarding")

        @Serializable
        public data object PushSystemDialogAccount : Overlay("Push", "PushOptIn", "Account")

        @Serializable
        public data object PushPromotionLayerScreenViews : Overlay("Push", "PushInfoLayer", "ScreenViews")

        @Serializable
        public data object PushSystemDialogOrderConfirmation : Overlay("Push", "PushOptIn", "OrderConfirmation")

        /**
         * The OrderConfirmation scenario appears under both push details, so a scenario alone does
         * not identify an overlay.
         */
        @Serializable
        public data object PushPromotionLayerOrderConfirmation : Overlay("Push", "PushInfoLayer", "OrderConfirmation")

        // App tracking transparency

        @Serializable
        public data object ATTSystemDialog : Overlay("Att", "AttOptIn", "Onboarding")

        // Catalog Scanner

        @Serializable
        public data object CatalogScannerProductOverlay : Overlay("CatalogScanner", "CatalogScanner_Results", null)
    }
}
