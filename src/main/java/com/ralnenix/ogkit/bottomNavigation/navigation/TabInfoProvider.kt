/*
 * Maps a tab name to its resource id. The class and getTabId are open, so a subclass can change
 * the mapping.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import es.bonprix.bonprix.R

open class TabInfoProvider {

    open fun getTabId(tabName: String): Int {
        // Matching is exact and case-sensitive, so any unmatched name, such as "Cart", yields
        // R.id.shop.
        return when (tabName) {
            TAB_NAME_ASSORTMENT -> R.id.assortment
            TAB_NAME_WISHLIST -> R.id.wishlist
            TAB_NAME_PROFILE -> R.id.profile
            TAB_NAME_CART -> R.id.cart
            else -> R.id.shop
        }
    }

    companion object {
        private const val TAB_NAME_ASSORTMENT = "assortment"
        private const val TAB_NAME_WISHLIST = "wishlist"
        private const val TAB_NAME_PROFILE = "profile"
        private const val TAB_NAME_CART = "cart"
    }

}
