/*
 * Builds the five bottom navigation tabs and keeps their badge counts current. A fixed list of
 * entries is wrapped in a one-value flow and combined with the customer badges, the voucher
 * counter and the login flag. Each time one of those three live flows emits, every entry is mapped
 * again: wishlist, cart and profile get fresh badge counts, and the other tabs pass through
 * unchanged. The login feature config is read as a snapshot inside the combine and is not
 * observed, so a change to it shows up only on the next emission of another source.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuEntry
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import com.ralnenix.blossom.assortment.R as AssortmentR

class BlossomBottomNavigationMenuProvider(
    repository: CustomerRepository,
    source: VoucherBadgeCounterDataSource,
    dispatcher: UserDispatcher,
    loginConfig: StateFlow<LoginFeatureConfig>,
) : BottomNavigationMenuProvider {
    override val firstTabId = R.id.shop
    /**
     * Lists the same ids in the same order as the entries in navigationMenus, starting with
     * firstTabId.
     */
    override val tabIds = listOf(
        firstTabId,
        AssortmentR.id.assortment,
        R.id.wishlist,
        R.id.cart,
        R.id.profile,
    )

    /**
     * flowOf emits this list once and completes, and combine keeps reusing that last value. The
     * icon lambdas are not called here, so painters are looked up from Theme.assets only when an
     * icon is drawn.
     */
    private val navigationMenus =
        flowOf(
            listOf(
                BottomNavigationMenuEntry(
                    id = R.id.shop,
                    inactiveIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab1.getPainter() },
                    activeIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab1.getPainter() },
                    title = R.string.navigation_shop,
                    contentDescription = R.string.navigation_shop,
                    badgeCount = null,
                    tag = "navigation_button_home"
                ),
                BottomNavigationMenuEntry(
                    id = AssortmentR.id.assortment,
                    inactiveIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab2.getPainter() },
                    activeIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab2.getPainter() },
                    title = R.string.navigation_assortment,
                    contentDescription = R.string.navigation_assortment,
                    badgeCount = null,
                    tag = "navigation_button_assortment"
                ),
                BottomNavigationMenuEntry(
                    id = R.id.wishlist,
                    inactiveIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab3.getPainter() },
                    activeIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab3.getPainter() },
                    title = R.string.navigation_wishlist,
                    contentDescription = R.string.navigation_wishlist,
                    badgeCount = null,
                    tag = "navigation_button_wishlist"
                ),
                BottomNavigationMenuEntry(
                    id = R.id.cart,
                    inactiveIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab4.getPainter() },
                    activeIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab4.getPainter() },
                    title = R.string.navigation_cart,
                    contentDescription = R.string.navigation_cart,
                    badgeCount = null,
                    tag = "navigation_button_cart"
                ),
                BottomNavigationMenuEntry(
                    id = R.id.profile,
                    inactiveIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab5.getPainter() },
                    activeIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab5.getPainter() },
                    title = R.string.navigation_profile,
                    contentDescription = R.string.navigation_profile,
                    badgeCount = null,
                    tag = "navigation_button_profile"
                ),
            ),
        )

    /**
     * combine emits nothing until all four flows have produced at least one value. Until the
     * badges, voucher counter and login flow have each emitted, the bar has no entries at all.
     */
    override val bottomNavigationMenu =
        combine(
            navigationMenus,
            repository.badges,
            source.badgeCounter,
            dispatcher.login
        ) { menus, badges, vouchers, login ->
            menus.map { menu ->
                when (menu.id) {
                    R.id.wishlist -> {
                        // takeIf turns a zero or negative count into null, which leaves the badge
                        // empty. For example, 3 items give a badge of 3, and 0 items give null.
                        val items = badges.wishlistItemCount.takeIf { it > 0 }
                        menu.copy(badgeCount = items)
                    }

                    R.id.cart -> {
                        val items = badges.cartItemCount.takeIf { it > 0 }
                        menu.copy(badgeCount = items)
                    }

                    R.id.profile -> {
                        // Vouchers take precedence. With 2 vouchers the badge is 2 whatever the
                        // login state. With 0 vouchers, a true login flag and showTabBarBadge
                        // enabled, the badge is -1, a value that no voucher count can produce.
                        // Otherwise it is null.
                        val count: Int? = when {
                            vouchers > 0 -> vouchers
                            // loginConfig.value is the config at the moment of this emission, so
                            // toggling showTabBarBadge alone does not trigger a new menu.
                            login && loginConfig.value.showTabBarBadge -> -1

                            else -> null
                        }
                        // copy keeps the icons, title, tag and id and replaces only the badge
                        // count.
                        menu.copy(badgeCount = count)
                    }

                    else -> menu
                }
            }
        }
}
