/*
 * After takeoff, reports the current Airship channel id to the push provider, and reports it again
 * on each channel change while notifications are enabled.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship

/**
 * Gets the current channel id and allows to observe for changes to notify others
 */
class RegisterChannelIdChanges(
    private val airshipPushProvider: AirshipPushProvider,
    private val airshipProvider: AirshipProvider,
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        val airship = airshipProvider.airship
        notifyChannelUpdate(airship.channel.id.orEmpty())
        airship.channel.addChannelListener { notifyChannelUpdate(airship.channel.id.orEmpty()) }
    }

    fun notifyChannelUpdate(channelId: String) {
        // With notifications disabled nothing is sent, and HandlePushOptIn reports the empty id
        // instead; a null channel id reaches here as an empty string.
        if (airshipProvider.airship.pushManager.userNotificationsEnabled) {
            airshipPushProvider.newChannelFound(channelId)
		}
    }
}
