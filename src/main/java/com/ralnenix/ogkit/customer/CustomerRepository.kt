package com.ralnenix.ogkit.customer

import kotlinx.coroutines.flow.Flow

/**
 * Access to what the app knows about the current customer.
 */
interface CustomerRepository {

    val badges: Flow<BadgesState>

    val loginState: Flow<LoginState>

    /**
     * Returns the referrer to pass on after a completed checkout; null when there is none.
     */
    suspend fun fetchReferrer(): String? = null
}
