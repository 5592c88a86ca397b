package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of the app update check. While [isAllowedToStart] is false the app shows the
 * update screen instead of starting; its texts fall back to the app's strings when null.
 *
 * @property[isInAppUpdateEnabled] Whether the screen first offers Google Play's in-app update.
 * @property[externalTargetUrl] Opened by the update button, e.g. the store listing.
 */
@Serializable
data class AppUpdateFeatureConfiguration(
    val isAllowedToStart: Boolean = true,
    val isInAppUpdateEnabled: Boolean = false,
    val headlineText: String? = null,
    val bodyText: String? = null,
    val actionText: String? = null,
    val externalTargetUrl: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "appUpdate",
) : FeatureConfiguration
