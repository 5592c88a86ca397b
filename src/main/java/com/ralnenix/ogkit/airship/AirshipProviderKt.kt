@file:JvmName("AirshipProviderKt")

package com.ralnenix.ogkit.airship

import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// Both block until Airship has taken off
val AirshipProvider.airship: UAirship get() = runBlocking { takenOffAirshipFlow.first() }

/**
 * Waits for takeoff so that MessageCenter.shared() is read only after Airship is ready.
 */
val AirshipProvider.messageCenter: MessageCenter get() = runBlocking {
    takenOffAirshipFlow.first()
    MessageCenter.shared()
}

/**
 * Waits for takeoff like [messageCenter], then returns the in-app automation.
 */
fun AirshipProvider.getInAppAutomation(): InAppAutomation = runBlocking {
    takenOffAirshipFlow.first()
    InAppAutomation.shared()
}
