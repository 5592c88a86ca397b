package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import es.bonprix.bonprix.R

class InboxNavigator(
    private val navigator: Navigator,
    private val inboxUrls: InboxUrls
) {
    /**
     * The message id travels both in the fragment args and in the route string. A null deepLink is
     * passed through as a null arg.
     */
    fun getMessageNavigation(messageId: String, deepLink: String? = null): Navigation.JetpackNavigation {
        return Navigation.JetpackNavigation(
            destinationId = R.id.inboxMessage,
            args = InboxMessageFragmentArgs(
                messageId = messageId,
                deepLinkUrl = deepLink
            ).toBundle(),
            routeIdentifier = "app://inbox/message?id=$messageId"
        )
    }
}
