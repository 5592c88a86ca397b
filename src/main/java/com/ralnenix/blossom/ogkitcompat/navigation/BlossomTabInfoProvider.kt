/*
 * Maps tab identifiers to tab resource ids, accepting two aliases each for profile and cart and
 * sending any unrecognised name to the shop tab.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import es.bonprix.bonprix.R

class BlossomTabInfoProvider : TabInfoProvider() {
    override fun getTabId(tabName: String): Int {
        return when (tabName) {
            "assortment" -> R.id.assortment
            "wishlist" -> R.id.wishlist
            "profile", "account" -> R.id.profile
            "cart", "basket" -> R.id.cart
            else -> R.id.shop
        }
    }
}
