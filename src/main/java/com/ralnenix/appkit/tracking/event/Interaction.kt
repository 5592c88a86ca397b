/*
 * Defines a closed set of tracking events. Each event is a singleton or a small data class, so
 * callers pick an event by type instead of building strings. Interaction subtypes pass four
 * strings, fixed or derived from one argument, up to the base constructor. There they become
 * read-only properties that any consumer can read without knowing the subtype. The other nested
 * events and the Search hierarchy share only the OGEvent supertype and carry their own payload
 * fields. Because the hierarchies are sealed, any exhaustive when over them must handle a newly
 * added subtype.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A user interaction. Every subtype fixes category and detail; scenario and label may be null.
 * The OGEvents nested here without extending Interaction (cart, wishlist, login, purchase, share
 * and search events) carry their own fields.
 */
@Serializable
sealed class Interaction(
    val category: String,
    val scenario: String?,
    val detail: String,
    val label: String?,
) : OGEvent {

    /**
     * The five SelectTab objects share category "Navigation" and detail "SelectTab" and differ
     * only in label (Account, Assortment, Cart, Home, Wishlist), matching the five ResetTab
     * objects further down.
     */
    @Serializable
    data object AccountBottomNavigationEntry : Interaction("Navigation", null, "SelectTab", "Account")

    @Serializable
    data object AccountCountryChange : Interaction("Account", null, "CountryChange", null)

    @Serializable
    data object AccountLogin : Interaction("Account", null, "Login", null)

    @Serializable
    data object AccountLogout : Interaction("Account", null, "Logout", null)

    /**
     * entryLabel is passed through unchanged as label, so AccountMenuEntry("Orders") reports label
     * "Orders". Equality and hashCode of this data class depend on entryLabel alone.
     */
    @Serializable
    data class AccountMenuEntry(val entryLabel: String) : Interaction("Account", null, "MenuEntry", entryLabel)

    /**
     * PushToggle is told apart only by label: "Decline" for disable and "Confirm" for enable.
     * These are the same words the AttOptIn and PushOptIn events use as detail.
     */
    @Serializable
    data object AccountPushDisable : Interaction("Account", null, "PushToggle", "Decline")

    @Serializable
    data object AccountPushEnable : Interaction("Account", null, "PushToggle", "Confirm")

    @Serializable
    data object AssortmentBottomNavigationEntry : Interaction("Navigation", null, "SelectTab", "Assortment")

    /**
     * Unlike most events here, the two ATT objects set a scenario ("Onboarding") and leave label
     * null.
     */
    @Serializable
    data object AttSystemDialogConfirm : Interaction("AttOptIn", "Onboarding", "Confirm", null)

    @Serializable
    data object AttSystemDialogDecline : Interaction("AttOptIn", "Onboarding", "Decline", null)

    @Serializable
    data object Back : Interaction("Navigation", null, "Back", null)

    @Serializable
    data object BasketLogin : Interaction("Cart", null, "Login", null)

    /**
     * The step number is interpolated into scenario, so BraFittingGuideClose(3) reports scenario
     * "Step 3". Any Int is accepted, including 0 or negatives, and is written as-is.
     */
    @Serializable
    data class BraFittingGuideClose(val stepNumber: Int) : Interaction("BraFittingGuide", "Step $stepNumber", "Close", null)

    @Serializable
    data class BraFittingGuideContinue(val stepNumber: Int) : Interaction("BraFittingGuide", "Step $stepNumber", "Continue", null)

    /**
     * The three Finish objects share detail "Finish" and differ only in label: Inspiration,
     * MatchingProducts or Storefinder.
     */
    @Serializable
    data object BraFittingGuideFinishInspiration : Interaction("BraFittingGuide", null, "Finish", "Inspiration")

    @Serializable
    data object BraFittingGuideFinishProducts : Interaction("BraFittingGuide", null, "Finish", "MatchingProducts")

    @Serializable
    data object BraFittingGuideFinishStorefinder : Interaction("BraFittingGuide", null, "Finish", "Storefinder")

    @Serializable
    data object BraFittingGuideHelpSize : Interaction("BraFittingGuide", null, "SizeHelp", null)

    @Serializable
    data class BraFittingGuideInfo(val stepNumber: Int) : Interaction("BraFittingGuide", "Step $stepNumber", "Info", null)

    @Serializable
    data object CartBottomNavigationEntry : Interaction("Navigation", null, "SelectTab", "Cart")

    @Serializable
    data object CatalogScannerOrderCatalog : Interaction("CatalogScanner", null, "OrderCatalog", null)

    @Serializable
    data object CatalogScannerScan : Interaction("CatalogScanner", null, "Scan", null)

    @Serializable
    data object CatalogScannerSelectProduct : Interaction("CatalogScanner", null, "SelectProduct", null)

    /**
     * The three category entries share category "CategoryOverview" and put the caller's text in
     * label. Only detail ("Banner", "Category", "MenuEntry") records which element was used.
     */
    @Serializable
    data class CategoryBannerEntry(val categoryLabel: String) : Interaction("CategoryOverview", null, "Banner", categoryLabel)

    @Serializable
    data class CategoryMenuEntry(val categoryLabel: String) : Interaction("CategoryOverview", null, "Category", categoryLabel)

    @Serializable
    data class CategorySubMenuEntry(val categoryLabel: String) : Interaction("CategoryOverview", null, "MenuEntry", categoryLabel)

    /**
     * Scenario is fixed per subtype, so copying a code from Cart and from Overview needs two
     * separate objects.
     */
    @Serializable
    data object DealsCopyCodeCart : Interaction("Deals", "Cart", "CopyCode", null)

    @Serializable
    data object DealsCopyCodeOverview : Interaction("Deals", "Overview", "CopyCode", null)

    @Serializable
    data object DealsSelectCode : Interaction("Deals", null, "SelectDeal", "Code")

    @Serializable
    data object DealsSelectProduct : Interaction("Deals", null, "SelectDeal", "Product")

    @Serializable
    data object DealsSelectPromo : Interaction("Deals", null, "SelectDeal", "Promotion")

    @Serializable
    data object DealsSelectVoucher : Interaction("Deals", null, "SelectDeal", "Voucher")

    @Serializable
    data object DealsSwipe : Interaction("Deals", null, "Swipe", null)

    /**
     * The unlock gesture is carried in label: Scratch, Shake or Tap.
     */
    @Serializable
    data object DealsUnlockScratch : Interaction("Deals", null, "Unlock", "Scratch")

    @Serializable
    data object DealsUnlockShake : Interaction("Deals", null, "Unlock", "Shake")

    @Serializable
    data object DealsUnlockTap : Interaction("Deals", null, "Unlock", "Tap")

    @Serializable
    data object DeleteInboxMessage : Interaction("Inbox", null, "DeleteMessage", null)

    @Serializable
    data object HomeBottomNavigationEntry : Interaction("Navigation", null, "SelectTab", "Home")

    @Serializable
    data object HomeLogin : Interaction("Homepage", null, "Login", null)

    @Serializable
    data object OpenInboxHome : Interaction("Inbox", "Homepage", "Icon", null)

    @Serializable
    data object OpenInboxMessage : Interaction("Inbox", null, "SelectMessage", null)

    @Serializable
    data object OpenSearchBar : Interaction("Search", null, "Bar", null)

    @Serializable
    data object OpenSearchIcon : Interaction("Search", null, "Icon", null)

    /**
     * Each PPL object pairs one of four scenarios with detail "Close" or "Okay". The PushSystem
     * objects below pair five scenarios, Account among them, with "Decline" or "Confirm", so every
     * combination is its own object.
     */
    @Serializable
    data object PPLCloseOnboarding : Interaction("PushInfoLayer", "Onboarding", "Close", null)

    @Serializable
    data object PPLCloseOrderConfirmation : Interaction("PushInfoLayer", "OrderConfirmation", "Close", null)

    @Serializable
    data object PPLCloseScreenViews : Interaction("PushInfoLayer", "ScreenViews", "Close", null)

    @Serializable
    data object PPLCloseWebBridge : Interaction("PushInfoLayer", "PromotionWebBridge", "Close", null)

    @Serializable
    data object PPLConfirmOnboarding : Interaction("PushInfoLayer", "Onboarding", "Okay", null)

    @Serializable
    data object PPLConfirmOrderConfirmation : Interaction("PushInfoLayer", "OrderConfirmation", "Okay", null)

    @Serializable
    data object PPLConfirmScreenViews : Interaction("PushInfoLayer", "ScreenViews", "Okay", null)

    @Serializable
    data object PPLConfirmWebBridge : Interaction("PushInfoLayer", "PromotionWebBridge", "Okay", null)

    @Serializable
    data object PushSystemCloseAccount : Interaction("PushOptIn", "Account", "Decline", null)

    @Serializable
    data object PushSystemCloseOnboarding : Interaction("PushOptIn", "Onboarding", "Decline", null)

    @Serializable
    data object PushSystemCloseOrderConfirmation : Interaction("PushOptIn", "OrderConfirmation", "Decline", null)

    @Serializable
    data object PushSystemCloseScreenViews : Interaction("PushOptIn", "ScreenViews", "Decline", null)

    @Serializable
    data object PushSystemCloseWebBridge : Interaction("PushOptIn", "PromotionWebBridge", "Decline", null)

    @Serializable
    data object PushSystemConfirmAccount : Interaction("PushOptIn", "Account", "Confirm", null)

    @Serializable
    data object PushSystemConfirmOnboarding : Interaction("PushOptIn", "Onboarding", "Confirm", null)

    @Serializable
    data object PushSystemConfirmOrderConfirmation : Interaction("PushOptIn", "OrderConfirmation", "Confirm", null)

    @Serializable
    data object PushSystemConfirmScreenViews : Interaction("PushOptIn", "ScreenViews", "Confirm", null)

    @Serializable
    data object PushSystemConfirmWebBridge : Interaction("PushOptIn", "PromotionWebBridge", "Confirm", null)

    /**
     * These use the same label values as the SelectTab objects, with detail "ResetTab" instead.
     */
    @Serializable
    data object ResetAccountTab : Interaction("Navigation", null, "ResetTab", "Account")

    @Serializable
    data object ResetAssortmentTab : Interaction("Navigation", null, "ResetTab", "Assortment")

    @Serializable
    data object ResetCartTab : Interaction("Navigation", null, "ResetTab", "Cart")

    @Serializable
    data object ResetHomeTab : Interaction("Navigation", null, "ResetTab", "Home")

    @Serializable
    data object ResetWishlistTab : Interaction("Navigation", null, "ResetTab", "Wishlist")

    @Serializable
    data object SearchCancel : Interaction("Search", null, "Cancel", null)

    @Serializable
    data object SearchClear : Interaction("Search", null, "ClearBar", null)

    @Serializable
    data object SearchCustomActionButtonCatalogScanner : Interaction("Search", null, "CatalogScanner", null)

    @Serializable
    data object SearchDeleteHistory : Interaction("Search", null, "ClearHistory", null)

    /**
     * shortcut becomes the label under detail "AccountShortcut", so SearchShortcut("Orders")
     * reports label "Orders".
     */
    @Serializable
    data class SearchShortcut(val shortcut: String) : Interaction("Search", null, "AccountShortcut", shortcut)

    @Serializable
    data object StoreLocatorSelectStore : Interaction("StoreLocator", null, "SelectStore", null)

    @Serializable
    data object WelcomeChangeCountry : Interaction("Onboarding", null, "CountryChange", null)

    @Serializable
    data object WelcomeLogin : Interaction("Onboarding", null, "Login", null)

    @Serializable
    data object WelcomeRegister : Interaction("Onboarding", null, "Register", null)

    @Serializable
    data object WelcomeSkip : Interaction("Onboarding", null, "SkipToShop", null)

    @Serializable
    data object WishlistBottomNavigationEntry : Interaction("Navigation", null, "SelectTab", "Wishlist")

    @Serializable
    data object WishlistLogin : Interaction("Wishlist", null, "Login", null)

    /**
     * From here on, the nested types implement OGEvent directly and have no category, scenario,
     * detail or label. Being nested, they are referenced as Interaction.AddToCart and so on.
     */
    @Serializable
    data object AddToCart : OGEvent

    @Serializable
    data object AddToWishlist : OGEvent

    @Serializable
    data object LoggedIn : OGEvent

    @Serializable
    data object LoggedOut : OGEvent

    /**
     * The amount is a Float with a separate currency string, and neither value is checked here.
     */
    @Serializable
    data class Purchase(val currency: String, val value: Float) : OGEvent

    @Serializable
    data object ShareProduct : OGEvent

    /**
     * Search events; suggestionType names the kind of entry that was chosen.
     */
    @Serializable
    sealed class Search(val suggestionType: String?) : OGEvent {

        /**
         * QuerySubmit passes null as suggestionType and carries the typed text in searchTerm. It
         * is the only Search event with a payload and the only one whose suggestionType is null.
         */
        @Serializable
        data class QuerySubmit(val searchTerm: String) : Search(null)

        /**
         * "History" distinguishes picks from the history list from the three Suggestion objects,
         * which use "Category", "Product" and "Term".
         */
        @Serializable
        data object HistorySelected : Search("History")

        @Serializable
        data object SuggestionCategorySelected : Search("Category")

        @Serializable
        data object SuggestionProductSelected : Search("Product")

        /**
         * These Search selections are singletons, so two selections of the same kind compare equal
         * and carry nothing about which entry was chosen.
         */
        @Serializable
        data object SuggestionTermSelected : Search("Term")
    }
}
