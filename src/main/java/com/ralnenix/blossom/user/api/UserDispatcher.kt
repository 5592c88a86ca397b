package com.ralnenix.blossom.user.api

import kotlinx.coroutines.flow.StateFlow

/**
 * The stored state of the shop's user.
 */
interface UserDispatcher {
    /** Whether the user is logged in. */
    val login: StateFlow<Boolean>

    /** The user, or null while none is known. */
    val userInfo: StateFlow<UserInfo?>
}
