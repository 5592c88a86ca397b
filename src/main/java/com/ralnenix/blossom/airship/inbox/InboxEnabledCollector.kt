/*
 * Turns each inbox feature config received from a flow into an Airship privacy setting, enabling
 * the message center feature when the config is enabled and disabling it otherwise.
 */
package com.ralnenix.blossom.airship.inbox

import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.urbanairship.PrivacyManager
import kotlinx.coroutines.flow.FlowCollector

class InboxEnabledCollector(
    private val enabled: ToggleAirshipInboxEnabled
) : FlowCollector<InboxFeatureConfig> {
    override suspend fun emit(enableInbox: InboxFeatureConfig) {
        with(enabled.airshipProvider.airship) {
            if (enableInbox.isEnabled)
                privacyManager.enable(PrivacyManager.Feature.MESSAGE_CENTER)
            else privacyManager.disable(PrivacyManager.Feature.MESSAGE_CENTER)
        }
    }
}
