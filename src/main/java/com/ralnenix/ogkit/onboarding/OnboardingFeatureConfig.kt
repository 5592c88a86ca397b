package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * The onboarding's buttons open these shop paths; it is shown at start only when enabled.
 */
@Serializable
data class OnboardingFeatureConfig(
    val toShop: String = "",
    val registration: String = "",
    val login: String = "",
    val showTenantSelectionOnStartup: Boolean = false,
    val showLoginButton: Boolean = true,
    val showRegisterButton: Boolean = true,
    val appendQueryParameterToDeeplinks: String? = null,
    override val isEnabled: Boolean = false,
    override val identifier: String = "onboarding",
) : FeatureConfiguration
