package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.urbanairship.PrivacyManager

/**
 * Keeps Airship's push opt-in state in sync with the push opt-in repository
 * and notifies the push provider about the channel id, or an empty one when push is disabled
 */
class HandlePushOptIn(
    private val pushOptInRepository: PushOptInRepository,
    private val airshipProvider: AirshipProvider,
    private val pushProvider: AirshipPushProvider,
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        // Suspends for as long as the flow emits; each emission re-applies the full opt-in state.
        pushOptInRepository.pushOptInFlow.collect {
            val isChannelOptedIn = it.combinedOptInState
            val airship = airshipProvider.airship
            airship.pushManager.let { pushManager ->
                if (pushManager.userNotificationsEnabled != isChannelOptedIn) {
                    // Written only on change, so repeated emissions of the same state cause no
                    // write.
                    pushManager.setUserNotificationsEnabled(isChannelOptedIn)
                }
            }

            if (isChannelOptedIn) {
                airship.privacyManager.enable(PrivacyManager.Feature.PUSH)
                // The channel id can still be null here; it is passed on as an empty string.
                pushProvider.newChannelFound(airship.channel.id.orEmpty())
            } else {
                airship.privacyManager.disable(PrivacyManager.Feature.PUSH)
                pushProvider.newChannelFound("")
            }
        }
    }
}
