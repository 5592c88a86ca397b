/*
 * Turns URLs listed in supportedUrls into an action that shows the Play in-app review, but only
 * while the feature is enabled; other URLs yield null.
 */
package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

public class AppReviewUrlHandler(
    private val appReview: PlayStoreInAppReview,
    private val config: StateFlow<ReviewFeatureConfiguration>,
    private val coroutineScope: CoroutineScope
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, target: String?): Navigation? {
        // Negating noneMatch means at least one supported URL matches; both conditions read the
        // config's current value.
        if (!url.noneMatch(config.value.supportedUrls) && config.value.isEnabled) {
            // Prefetch the review info so the review flow can start without delay
            appReview.prepareAppReview()
            return ActionNavigation(url) {
                // The launch happens only when the navigation action is invoked, in the injected
                // scope, not when handleUrl runs.
                coroutineScope.launch { appReview.launchAppReview() }
            }
        } else {
            return null
        }
    }
}
