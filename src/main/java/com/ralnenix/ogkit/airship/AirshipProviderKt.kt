@file:JvmName("AirshipProviderKt")

package com.ralnenix.ogkit.airship

import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// Both block until Airship has taken off
fun AirshipProvider.getAirship(): UAirship = runBlocking { takenOffAirshipFlow.first() }

/**
 * Waits for takeoff so that MessageCenter.shared() is read only after Airship is ready.
 */
fun AirshipProvider.getMessageCenter(): MessageCenter = runBlocking {
    takenOffAirshipFlow.first()
    MessageCenter.shared()
}
