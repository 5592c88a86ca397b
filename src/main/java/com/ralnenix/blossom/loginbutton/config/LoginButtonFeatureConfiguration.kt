package com.ralnenix.blossom.loginbutton.config

import com.ralnenix.blossom.loginbutton.model.LoginButtonConfigData
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Contains all the config data for the Login Button feature.
 * @param url the url to which the button should redirect to
 * @param navigationTitle Configuration for rendering the navigation title
 */
@Serializable
class LoginButtonFeatureConfiguration(
    val url: String = "app://login",
    val navigationTitle: LoginButtonConfigData = LoginButtonConfigData(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "loginButton",
): FeatureConfiguration
