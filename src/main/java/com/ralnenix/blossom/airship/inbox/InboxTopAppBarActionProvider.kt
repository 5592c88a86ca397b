/*
 * Supplies the inbox button for the top app bar as a state flow, rebuilt whenever either the inbox
 * feature config or the unread message count changes. While the feature is disabled the flow holds
 * null. Otherwise it holds an action whose badge shows the unread count. Tapping the action
 * navigates to the inbox overview screen and records an interaction for tracking.
 */
package com.ralnenix.blossom.airship.inbox

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.airship.R
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewFragmentArgs
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class InboxTopAppBarActionProvider(
    private val inboxNavigator: InboxNavigator,
    inboxRepository: InboxRepository,
    coroutineScope: CoroutineScope,
    configFlow: Flow<InboxFeatureConfig>,
    private val ogTracking: OGTracking
) : AppBarActionProvider {
    // The action is hidden while the inbox feature is disabled
    override val action: StateFlow<AppBarAction?> = combine(configFlow, inboxRepository.unreadMessages) { inbox, amount ->
        if (inbox.isEnabled) inboxAction(amount) else null
    }.stateIn(coroutineScope, SharingStarted.Eagerly, inboxAction(0))

    override val type: AppBarActionType = AppBarActionType.INBOX

    /**
     * The badge text is null for zero or negative counts, so no badge is shown; 3 unread messages
     * give the badge "3".
     */
    fun inboxAction(amount: Int): AppBarAction = AppBarAction(
        AssetDefinition.Painter(InboxActionIcon),
        R.string.toolbar_inbox,
        amount.takeIf { it > 0 }?.toString(),
        "openInbox"
    ) { openInbox() }

    private fun openInbox() {
        inboxNavigator.navigator.navigate(
            Navigation.JetpackNavigation(
                id = R.id.inboxOverview,
                arguments = InboxOverviewFragmentArgs(null).toBundle(),
                url = inboxNavigator.inboxUrls.overviewUrl
            )
        )
        ogTracking.track(Interaction.OpenInboxHome)
    }
}

/** The theme's inbox icon. */
private val InboxActionIcon: @Composable () -> Painter = { Theme.assets.__24x24.inbox.painter }
