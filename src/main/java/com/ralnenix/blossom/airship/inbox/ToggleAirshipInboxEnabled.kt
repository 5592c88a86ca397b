package com.ralnenix.blossom.airship.inbox

import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.flow.Flow

/**
 * Turns Airship's Message Center on and off with the inbox configuration, for as long as it emits.
 */
class ToggleAirshipInboxEnabled(
    val airshipProvider: AirshipProvider,
    private val inboxConfig: Flow<InboxFeatureConfig>,
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        inboxConfig.collect(InboxEnabledCollector(this))
    }
}
