/*
 * Registers the inbox overview and inbox message fragments as destinations and adds an action for
 * each. Every action shares its destination's id and uses launchSingleTop, so repeated navigation
 * reuses a copy already on top of the back stack.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.ralnenix.ogkit.navigation.NavGraphContributor
import es.bonprix.bonprix.R

class InboxNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        builder.fragment<InboxOverviewFragment>(R.id.inboxOverview) {}

        builder.action(
            R.id.inboxOverview,
        ) {
            destinationId = R.id.inboxOverview
            navOptions { launchSingleTop = true }
        }

        // Takes the arguments that InboxNavigator bundles from InboxMessageFragmentArgs.
        builder.fragment<InboxMessageFragment>(R.id.inboxMessage) {}

        builder.action(
            R.id.inboxMessage,
        ) {
            destinationId = R.id.inboxMessage
            navOptions { launchSingleTop = true }
        }
    }
}
