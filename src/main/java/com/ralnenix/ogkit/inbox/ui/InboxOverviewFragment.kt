/*
 * Shows the inbox screen as a Compose fragment: a top app bar over either a centered empty-state
 * illustration with text or a scrollable list of messages, picked from the view model's current
 * state. The view model is built through Koin with the deep link taken from the navigation
 * arguments. User taps and every resume are forwarded to it as contract events, and the state flow
 * it exposes decides which branch is drawn.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import es.bonprix.bonprix.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

class InboxOverviewFragment : ComposeFragment() {
    /**
     * Reads the fragment's arguments lazily. The view model factory below is the first to touch
     * it, so the arguments must be present by the time the view model is first used.
     */
    val navArgs by navArgs<InboxOverviewFragmentArgs>()
    /**
     * Koin creates the view model on first access and hands it the deep link as its injected
     * parameter.
     */
    val viewModel by viewModel<InboxOverviewViewModel> { parametersOf(navArgs.deepLink) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(scope: CatalogScope) {
        // The title string is resolved through the fragment's resources, and the bar shows no
        // actions.
        scope.OGKitScaffold(topBar = { scope.TopAppBar(title = TopAppBarTitle.Text(resources.getString(R.string.inbox_overview_title)), actions = emptyList()) }) { padding ->
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Copying the delegated state into a local val lets each branch smart-cast it to its
            // subtype. The delegated property itself cannot be smart-cast.
            when (val current = state) {
                is InboxOverviewContract.State.EmptyInbox -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = 16.dp)
                        .testTag("inboxOverview_placeholder"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The illustration is resolved through the catalog scope using the EMPTY type.
                    scope.retrieve(InboxInfoIllustrationSpec(InboxInfoIllustrationType.EMPTY))
                    Text(text = stringResource(R.string.inbox_overview_placeholder_text), textAlign = TextAlign.Center)
                }

                is InboxOverviewContract.State.InboxWithMessages -> LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                ) {
                    // Each message becomes one full-width row. Tapping the row sends
                    // OnMessageClicked with that same message to the view model.
                    items(current.messages) { message ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onEvent(InboxOverviewContract.Event.OnMessageClicked(message)) }
                                .padding(vertical = 8.dp),
                        ) {
                            // Unread messages get a bold title and read ones a normal weight, so
                            // the read flag is visible at a glance in the list.
                            Text(text = message.title, fontWeight = if (message.isRead) FontWeight.Normal else FontWeight.Bold)
                            Text(text = message.summary)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the first one after creation, so the view model
        // receives OnResume each time the screen comes back to the foreground.
        viewModel.onEvent(InboxOverviewContract.Event.OnResume)
    }
}
