/*
 * Collector that hands each user info value, including null, to the companion handler of the given
 * DispatchUserInfoAsCustomEvent.
 */
package com.ralnenix.blossom.airship.tracking

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector(val event: DispatchUserInfoAsCustomEvent) : FlowCollector<UserInfo?>{
    override suspend fun emit(value: UserInfo?) {
        DispatchUserInfoAsCustomEvent.onUserDataChanged(event, value)
    }

}
