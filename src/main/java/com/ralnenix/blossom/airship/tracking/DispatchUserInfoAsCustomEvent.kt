/*
 * After Airship takes off, collects the user info flow and forwards each non-null value as a user
 * info event through the Airship tracking service, but only while that service is enabled.
 */
package com.ralnenix.blossom.airship.tracking

import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo

@Suppress("UNUSED")
class DispatchUserInfoAsCustomEvent(
    private val tracking: AirshipTrackingService,
    private val userDispatcher: UserDispatcher
): AirshipInitializerAction{
    override suspend fun doAfterAirshipTakeOff() {
        userDispatcher.userInfo.collect(getMakeUserInfoEvent())
    }

    private fun getMakeUserInfoEvent() =
        UserDataCollector(this)


    companion object{
        fun onUserDataChanged(event: DispatchUserInfoAsCustomEvent, it: UserInfo?) {
            if (it != null) {
                val make = AirshipTrackingService.UserInfoEvent(it)
                with(event.tracking) {
                    if (isEnabled) {
                        // Calls performTrackEvent directly, so the event must still pass the
                        // config's event mapping.
                        performTrackEvent(make)
                    }
                }
            }
        }
    }
}
