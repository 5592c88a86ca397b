package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.push.PushProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the current Airship channel id as the push id. It is empty until a channel is reported
 * and again after push is disabled.
 */
class AirshipPushProvider : PushProvider {
    private val channelId = MutableStateFlow("")

    override val pushId: StateFlow<String> = channelId.asStateFlow()

    fun newChannelFound(channelId: String) {
        this.channelId.value = channelId
    }
}
