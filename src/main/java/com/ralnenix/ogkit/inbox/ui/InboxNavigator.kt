/*
 * Builds the navigation request that opens one inbox message.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import es.bonprix.bonprix.R

class InboxNavigator(
    val navigator: Navigator,
    val inboxUrls: InboxUrls
) {
    /**
     * Puts the same messageId into both the argument bundle and the app URL query. A deepLink left
     * at null is passed on as null in the arguments.
     */
    fun getMessageNavigation(messageId: String, deepLink: String? = null): Navigation.JetpackNavigation {
        return Navigation.JetpackNavigation(
            id = R.id.inboxMessage,
            arguments = InboxMessageFragmentArgs(
                messageId = messageId,
                deepLink = deepLink
            ).toBundle(),
            url = "app://inbox/message?id=$messageId"
        )
    }
}
