/*
 * Builds the salutation for a page URL from the feature configuration, the login state and the
 * user info. The result is null when the URL is blank, the feature is disabled, or the URL matches
 * none of the configured salutation URLs. Otherwise it is one of three texts. A logged-in user
 * with known info gets a greeting with name placeholders filled in. Where the login button is
 * enabled for the URL, a logged-out text carries a login link and that link's character range. Any
 * other case gets a plain logged-out text.
 */
package com.ralnenix.blossom.salutation

import android.content.Context
import com.ralnenix.blossom.loginbutton.LoginButton
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.salutation.model.SalutationData
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.configuration.noneMatch
import kotlinx.coroutines.flow.StateFlow

class SalutationImpl(
    private val context: Context,
    private val config: StateFlow<SalutationFeatureConfiguration>,
    private val userDispatcher: UserDispatcher,
    private val loginButton: LoginButton
) : Salutation {
    companion object {
        @Deprecated("")
        const val FIRSTNAME = "{firstname}"

        @Deprecated("")
        const val LASTNAME = "{lastname}"

        @Deprecated("")
        const val LOGIN = "{loginLink}"

        /**
         * Returns the input unchanged when search is absent; otherwise every occurrence is
         * replaced.
         */
        @JvmStatic
        fun replaceInSalutation(salutation: String, search: String, replace: String): String =
            if (salutation.contains(search, true)) {
                salutation.replace(search, replace)
            } else salutation
    }

    override fun createSalutationFor(url: String?): SalutationData? {
        if (url.isNullOrBlank()) return null
        if (!config.value.isEnabled) return null
        if (url.noneMatch(config.value.salutationUrls)) return null
        // Both values are read once, so the result reflects the state at call time only.
        val loggedIn = userDispatcher.login.value
        val userInfo = userDispatcher.userInfo.value

        return when {
            // Logged in but without user info falls through to the remaining branches.
            loggedIn && userInfo != null -> {
                val loggedInSalutation = context.getString(R.string.salutation_logged_in)
                SalutationData(
                    replaceInSalutation(
                        replaceInSalutation(loggedInSalutation, FIRSTNAME, userInfo.firstName),
                        LASTNAME,
                        userInfo.lastName
                    )
                )
            }

            loginButton.isEnabledFor(url) -> {
                val loggedOutSalutation = context.getString(R.string.salutation_login)
                val loginLinkText: String = context.getString(R.string.salutation_loginLink)
                // Range of the link text in the replaced string: for "Hi {loginLink}!" and link
                // "Log in", start is 3 and the range is 3 until 9.
                val start = loggedOutSalutation.indexOf(LOGIN)
                val isMarker: IntRange? = if (start != -1) {
                    start until (start + loginLinkText.length)
                } else null
                SalutationData(
                    replaceInSalutation(loggedOutSalutation, LOGIN, loginLinkText),
                    isMarker
                )
            }

            else -> {
                SalutationData(
                    text = context.getString(R.string.salutation_logged_out)
                )
            }
        }
    }
}
