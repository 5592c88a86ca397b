/*
 * Joins the cart and wishlist badge counts into one BadgesState stream and pairs it with a fixed
 * logged-in state.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.ogkit.customer.BadgesState
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.customer.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of [CustomerRepository] for customers using the blossom bridge.
 */
internal class BlossomCustomerRepository(
    cartBadgeCounterDataSource: CartBadgeCounterDataSource,
    wishlistBadgeCounterDataSource: WishlistBadgeCounterDataSource
) : CustomerRepository {
    /**
     * combine emits only after both counters have emitted, then again on each change; for example,
     * cart 3 and wishlist 1 give BadgesState(3, 1).
     */
    override val badges: Flow<BadgesState> = combine(
        cartBadgeCounterDataSource.badgeCounter,
        wishlistBadgeCounterDataSource.badgeCounter,
    ) { cart, wishlist ->
        BadgesState(cart, wishlist)
    }
    /**
     * Emits a single LoggedIn without a first name, then completes.
     */
    override val loginState: Flow<LoginState.LoggedIn> = flowOf(LoginState.LoggedIn(firstName = null))
}
