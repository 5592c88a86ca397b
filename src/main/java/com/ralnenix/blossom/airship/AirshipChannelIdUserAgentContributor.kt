package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the feature toggle configuration and the [AirshipPushId] to build a string
 * representation of Airship channel ID as used in the user agent information string,
 * if enabled.
 *
 * @property[configFlow] Flow which emits the current [UserAgentFeatureConfiguration].
 * @property[airshipPushProvider] The Airship provider to get the push notification id from
 */

class AirshipChannelIdUserAgentContributor (
    private val configFlow: StateFlow<UserAgentFeatureConfiguration>,
    private val airshipPushProvider: AirshipPushProvider
) : BlossomUserAgentProvider.Contributor {

    /**
     * Reports disabled while the push id is blank, so an empty channel id is never contributed,
     * even with the feature toggle on.
     */
    override val isEnabled: Boolean get() =
        configFlow.value.isAirshipEnabled && airshipPushProvider.pushId.value.isNotBlank()

    override fun get(): String {
        // Reads the current push id at call time.
        return "App_airship_channel_id=${airshipPushProvider.pushId.value}"
    }
}
