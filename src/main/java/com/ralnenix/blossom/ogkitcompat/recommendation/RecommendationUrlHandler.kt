/*
 * Claims recommendation URLs and answers them with an action that shares a message plus link; both
 * handling and sharing read the current StateFlow configuration at call time.
 */
package com.ralnenix.blossom.ogkitcompat.recommendation

import android.content.Context
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.sharing.Sharing
import kotlinx.coroutines.flow.StateFlow

class RecommendationUrlHandler(
    private val sharing: Sharing,
    private val context: Context,
    private val config: StateFlow<RecommendationFeatureConfiguration>,
) : UrlHandler {

    override fun handleUrl(
        parameter: Map<String, Any?>,
        url: String,
        fallback: String?,
    ): Navigation? {
        // Returning null declines the URL; that happens when no supported matcher fits or the
        // feature is turned off.
        if (url.noneMatch(config.value.supportedUrls) || !config.value.isEnabled) {
            return null
        }
        return ActionNavigation(url) { shareRecommendation() }
    }

    // Shares the configured message (or the default text) followed by the recommendation URL.
    private fun shareRecommendation() {
        sharing.shareWithCurrentActivity(
            String.format(
                "%s\n%s",
                config.value.message.ifEmpty {
                    // An empty configured message falls back to this resource text; the configured
                    // URL then follows on the next line.
                    context.getString(R.string.recommendation_message_text)
                },
                config.value.url,
            ),
            context.getString(R.string.recommendation_dialog_title),
        )
    }
}
