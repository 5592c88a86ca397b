package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Subtypes are identified by their serial name, which defaults to the fully qualified class name,
 * so renaming or moving an object changes its serialized form.
 */
@Serializable
public sealed class View : OGEvent {
    @Serializable
    public sealed class Screen(
        public val screenGroup: PageType,
        public val title: String?,
    ) : View() {
        /**
         * Every screen view clears the context; Overlay does not override this.
         */
        override val shouldClearContext: Boolean = true

        @Serializable
        public data object AccountMenu : Screen(PageType.Account, null)

        @Serializable
        public data object Basket : Screen(PageType.Cart, null)
    }

    /**
     * Each object fixes its category, detail and scenario; scenario is null where no scenario
     * applies.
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
