/*
 * Sealed login state whose only case, LoggedIn, holds an optional first name.
 */
package com.ralnenix.ogkit.customer

sealed class LoginState {
    data class LoggedIn(val firstName: String?) : LoginState()
}
