/*
 * Renders the settings screen in Compose from the state flow of a Koin-provided SettingsViewModel.
 * It draws nothing while loading and, on success, a scrolling list of section headers and tappable
 * entries. Every entry tap, and every switch toggle, goes back to the view model as that entry's
 * own event, so the view model decides what changes. The success state also drives two side
 * effects: a push permission prompt whose outcome is sent back as an event, and a snackbar that
 * stays up until the state's message changes.
 */
package com.ralnenix.blossom.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.settings.R
import com.ralnenix.blossom.ui.components.listitem.SectionHeader
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

class SettingsFragment : ComposeFragment() {

    /**
     * Obtained lazily through Koin's fragment view model delegate, so it is first resolved when
     * Content reads its state.
     */
    val settingsViewModel by viewModel<SettingsViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(catalogScope: CatalogScope) {
        // Remembered so the same host survives recompositions; a fresh host on each pass would
        // drop the snackbar being shown.
        val snackbarHostState = remember { SnackbarHostState() }
        val state by settingsViewModel.state.collectAsState()
        when (state) {
            is SettingsContract.State.Loading -> {
                // show nothing
            }

            is SettingsContract.State.Success -> {
                // An explicit cast is needed because `state` is a delegated property, which Kotlin
                // will not smart cast.
                val successState = state as SettingsContract.State.Success
                // The prompt is composed only while the state sets this flag, and its three
                // outcome flags are passed to the view model unchanged.
                if (successState.requestPushPermission) {
                    AskForPushSystemPermission(false) { didShowSystemDialog, didOpenSystemSettings, didGrantPermission ->
                        settingsViewModel.onEvent(
                            SettingsContract.Event.PushPermissionRequested(didShowSystemDialog, didOpenSystemSettings, didGrantPermission),
                        )
                    }
                }

                val message = successState.snackbarMessage
                // Keyed on the message, so each change cancels the running effect and starts a new
                // one. showSnackbar with Indefinite duration suspends until dismissal, so a
                // message stays until the state replaces or clears it. For example, going from "A"
                // to null restarts the effect, and the null branch dismisses whatever is still
                // shown.
                LaunchedEffect(message) {
                    if (message == null) {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    } else {
                        snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Indefinite)
                    }
                }

                // The title is read from the fragment's resources, not resolved through the
                // composition context like the node labels.
                catalogScope.OGKitScaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        catalogScope.TopAppBar(title = TopAppBarTitle.Text(resources.getString(R.string.settings_title)))
                    },
                ) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Labels are resolved against the current context at composition. An
                        // entry's switch state comes from its trailing element, and a missing
                        // trailing element gives null, so no switch is shown.
                        items(successState.nodes) { item: Node ->
                            when (item) {
                                is Node.Header -> SectionHeader(item.label.resolve(LocalContext.current))

                                is Node.Entry -> Entry(
                                    headline = item.label.resolve(LocalContext.current),
                                    description = item.labelExtended.resolve(LocalContext.current),
                                    onClick = {
                                        settingsViewModel.onEvent(item.eventTriggered)
                                    },
                                    checked = item.trailing?.isChecked,
                                )
                            }
                        }
                    }
                    // The scaffold's own host is not this one, so the messages are drawn over the list.
                    SnackbarHost(hostState = snackbarHostState)
                }
            }
        }
    }

    /**
     * Both the row click and the switch toggle call the same onClick, so the switch never flips
     * itself. Its position follows only `checked` from state. For example, with checked false, a
     * toggle sends the event, and the switch stays off until a new state passes true.
     */
    @Composable
    fun Entry(
        headline: String,
        description: String,
        onClick: () -> Unit,
        checked: Boolean?,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the texts take all remaining width, so the switch keeps its natural
            // size at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = headline,
                    color = Theme.colors.text.black60,
                    style = Theme.typography.copy.m.regular,
                )
                Text(
                    modifier = Modifier.padding(end = 16.dp),
                    text = description,
                    color = Theme.colors.text.black60,
                    style = Theme.typography.copy.m.regular,
                )
            }
            // A null value means the entry has no toggle, so only the clickable texts are drawn.
            if (checked != null) {
                Switch(
                    modifier = Modifier.padding(start = 16.dp),
                    checked = checked,
                    onCheckedChange = { onClick() },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Theme.colors.background.background0,
                        checkedTrackColor = Theme.colors.accent.success,
                        uncheckedThumbColor = Theme.colors.background.background40,
                        uncheckedTrackColor = Theme.colors.background.background20,
                        uncheckedBorderColor = Theme.colors.background.background20,
                    ),
                )
            }
        }
    }
}
