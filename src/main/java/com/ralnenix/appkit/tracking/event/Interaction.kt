package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
sealed class Interaction(val category: String, val scenario: String?, val detail: String, val label: String?) {

    @Serializable
    data object DealsSwipe : Interaction("Deals", null, "Swipe", null)

    @Serializable
    data object DealsUnlockScratch : Interaction("Deals", null, "Unlock", "Scratch")

    @Serializable
    data object DealsSelectProduct : Interaction("Deals", null, "SelectDeal", "Product")

    @Serializable
    data object DealsSelectVoucher : Interaction("Deals", null, "SelectDeal", "Voucher")

    @Serializable
    data object DealsSelectCode : Interaction("Deals", null, "SelectDeal", "Code")

    @Serializable
    data object DealsSelectPromo : Interaction("Deals", null, "SelectDeal", "Promotion")

    /**
     * Only the scenario separates the two copy-code events; every other Deals interaction leaves
     * it null.
     */
    @Serializable
    data object DealsCopyCodeOverview : Interaction("Deals", "Overview", "CopyCode", null)

    @Serializable
    data object DealsCopyCodeCart : Interaction("Deals", "Cart", "CopyCode", null)

    @Serializable
    data class CategoryMenuEntry(val categoryLabel: String) : Interaction("CategoryOverview", null, "Category", categoryLabel)

    @Serializable
    data class CategorySubMenuEntry(val categoryLabel: String) : Interaction("CategoryOverview", null, "MenuEntry", categoryLabel)
}
