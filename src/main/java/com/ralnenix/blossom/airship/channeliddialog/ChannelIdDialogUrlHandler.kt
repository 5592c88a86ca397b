/*
 * Turns a URL into navigation that opens the channel id dialog, or returns null so other handlers
 * can try it.
 */
package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.blossom.airship.R
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class ChannelIdDialogUrlHandler(
    private val config: StateFlow<AirshipChannelIdDialogFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        // Both checks read config.value on each call, so configuration changes apply to the next
        // URL without rebuilding the handler.
        if (!config.value.isEnabled) return null
        if (url.noneMatch(config.value.supportedUrls)) return null

        return Navigation.JetpackNavigation(
            id = R.id.channelIdDialog,
            null,
            url,
            isDialog = true,
        )
    }
}
