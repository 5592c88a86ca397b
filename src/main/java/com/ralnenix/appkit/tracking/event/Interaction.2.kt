/*
 * Defines a closed set of tracking events, each described by a category, an optional scenario, a
 * detail and an optional label. Eleven of the twelve nested types are data objects with fixed
 * values, and one data class takes its label at runtime. All are @Serializable, so
 * kotlinx.serialization can encode any of them.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
sealed class Interaction(
    val category: String,
    val scenario: String?,
    val detail: String,
    val label: String?,
) : OGEvent{

    /**
     * The two ATT entries share category and scenario and differ only in detail.
     */
    @Serializable data object AttSystemDialogConfirm : Interaction(
        category = "AttOptIn",
        scenario = "Onboarding",
        detail = "Confirm",
        label = null
    )

    @Serializable data object AttSystemDialogDecline : Interaction(
        category = "AttOptIn",
        scenario = "Onboarding",
        detail = "Decline",
        label = null
    )

    /**
     * Account events leave scenario null, so consumers must accept a missing scenario.
     */
    @Serializable data object AccountLogin : Interaction(
        category = "Account",
        scenario = null,
        detail = "Login",
        label = null,
    )

    @Serializable data object AccountLogout : Interaction(
        category = "Account",
        scenario = null,
        detail = "Logout",
        label = null,
    )

    @Serializable data object AccountCountryChange : Interaction(
        category = "Account",
        scenario = null,
        detail = "CountryChange",
        label = null,
    )

    /**
     * Only variant with a runtime label: AccountMenuEntry("Help") yields label "Help", and
     * equality compares entryLabel.
     */
    @Serializable
    data class AccountMenuEntry(val entryLabel: String) : Interaction(
        category = "Account",
        scenario = null,
        detail = "MenuEntry",
        label = entryLabel
    )

    /**
     * Enable and disable share detail "PushToggle", so only the label "Confirm" or "Decline" tells
     * them apart.
     */
    @Serializable data object AccountPushEnable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Confirm",
    )

    @Serializable data object AccountPushDisable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Decline",
    )

    /**
     * These two implement OGEvent directly, not Interaction, so they carry none of the four fields
     * and a match on Interaction never selects them.
     */
    @Serializable data object AddToWishlist: OGEvent
    @Serializable data object AddToCart: OGEvent

    /**
     * Both tab events use detail "SelectTab", and the label names the tab.
     */
    @Serializable data object AccountBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Account"
    )


    @Serializable data object AssortmentBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Assortment",
    )
}
