/*
 * Page types for tracking events, each paired with a string that getValue returns.
 */
package com.ralnenix.appkit.tracking.event;

public enum PageType {

    Account("Account"),
    CountryOverview("CountryOverview"),
    BraFittingGuide("BraFittingGuide"),
    CatalogScanner("CatalogScanner"),
    CategoryOverview("CategoryOverview"),
    Deals("Deals"),
    Error("Error"),
    Inbox("Inbox"),
    Search("Search"),
    StoreLocator("StoreLocator"),
    Onboarding("Onboarding"),
    Cart("Cart"),
    Checkout("Checkout"),
    Homepage("Homepage"),
    Login("Login"),
    OrderConfirmation("OrderConfirmation"),
    ProductDetail("ProductDetail"),
    ProductListing("ProductListing"),
    SearchResult("SearchResult"),
    CustomerRegistration("CustomerRegistration"),
    Wishlist("Wishlist");

    /**
     * The string is held apart from the constant name, so renaming a constant leaves its tracked
     * value unchanged unless the constructor argument changes too. For example, ProductDetail
     * yields "ProductDetail".
     */
    private final String value;

    PageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
