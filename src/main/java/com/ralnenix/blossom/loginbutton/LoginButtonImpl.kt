/*
 * Decides whether the login button shows for a URL by reading the configuration flow's current
 * value on each call, so config updates take effect without rebuilding this class.
 */
package com.ralnenix.blossom.loginbutton

import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.configuration.anyMatch

internal class LoginButtonImpl(
    private val loginButtonConfig: StateFlow<LoginButtonFeatureConfiguration>
) : LoginButton {

    /**
     * The short-circuiting && means a disabled feature or a null or blank url returns false before
     * anyMatch is reached.
     */
    override fun isEnabledFor(url: String?): Boolean =
        loginButtonConfig.value.isEnabled &&
            !url.isNullOrBlank() &&
            url.anyMatch(loginButtonConfig.value.navigationTitle.enabledUrls)
}
