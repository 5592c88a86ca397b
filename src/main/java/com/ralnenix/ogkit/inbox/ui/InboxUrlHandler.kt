/*
 * Resolves inbox URLs into navigation targets. It returns null for a URL that matches none of the
 * configured supported URLs, and also when the inbox feature is disabled. A message URL with a
 * resolvable id goes to the message navigation. Every other accepted URL opens the overview
 * destination, with the URL as its deep-link argument.
 */
package com.ralnenix.ogkit.inbox.ui

import android.net.Uri

import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.getSafeQueryParameter
import com.ralnenix.ogkit.navigation.UrlHandler

import es.bonprix.bonprix.R

import kotlinx.coroutines.flow.StateFlow


class InboxUrlHandler(
    private val config: StateFlow<InboxFeatureConfig>,
    private val inboxUrls: InboxUrls,
    private val inboxNavigator: () -> InboxNavigator
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, extras: String?): Navigation? {
        if (url.noneMatch(config.value.supportedUrls)) return null

        if (!config.value.isEnabled) return null

        // The message id is taken from the "id" query parameter or from the path after app://inbox/message/
        if (inboxUrls.isMessageUrl(url)) {
            val messageId = if (inboxUrls.isMessageUrl(url)) {
                Uri.parse(url).getSafeQueryParameter("id") ?: url.removePrefix("app://inbox/message/").takeIf { it.isNotBlank() }
            } else null
            messageId?.let { return inboxNavigator().getMessageNavigation(messageId, url) }
        }
        // inboxNavigator is a provider function and is invoked on each call, not at construction.
        val navigator = inboxNavigator()
        return Navigation.JetpackNavigation(
            R.id.inboxOverview,
            InboxOverviewFragmentArgs(url).toBundle(),
            navigator.inboxUrls.overviewUrl
        )
    }
}
