package com.ralnenix.blossom.loginbutton

/**
 * Tells where the login button is offered.
 */
interface LoginButton {
    fun isEnabledFor(url: String?): Boolean
}
