/*
 * Renders the settings screen from the view model's state flow. While loading it shows nothing; on
 * success it shows a scaffold with a top bar, a snackbar host and a lazy list of headers and
 * entries. User actions go back to the view model as calls: node clicks, the push-permission
 * result, and a resume hook that passes the current localization. SettingsScreenContent builds the
 * list from the success state, and Entry draws one clickable row with an optional switch whose
 * check state also drives the row's accessibility toggle state.
 */
package com.ralnenix.blossom.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.ralnenix.blossom.ui.components.listitem.SectionHeader
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission

import org.koin.compose.viewmodel.koinViewModel

@Composable
public fun SettingsScreen() {
    // Captured here because SettingsScreenContent is an extension on CatalogScope and is called
    // through this scope below.
    val scope = LocalCatalogScope.current
    val viewModel = koinViewModel<SettingsViewModel>()
    // Remembered so the same host, and any snackbar it is showing, survives recompositions caused
    // by new states.
    val snackbarHostState = remember { SnackbarHostState() }

    // collectAsState recomposes this function on each new state, and the when picks what to draw
    // by the state's type.
    when (val state = viewModel.state.collectAsState().value) {
        is SettingsContract.State.Loading -> {
            // Nothing is shown while loading
        }

        is SettingsContract.State.Success -> {
            // The system permission prompt is shown only while the state asks for it, and its
            // result goes back to the view model as an event.
            if (state.requestPushPermission) {
                // The callback's three flags are forwarded unchanged inside a single event.
                AskForPushSystemPermission(false) { didShowSystemDialog, didOpenSystemSettings, didGrantPermission ->
                    viewModel.onEvent(SettingsContract.Event.PushPermissionRequested(didShowSystemDialog, didOpenSystemSettings, didGrantPermission))
                }
            }

            val snackbarMessage = state.snackbarMessage
            // Keyed on the message, so the effect restarts whenever the message changes; a null
            // message dismisses whatever snackbar is currently shown.
            LaunchedEffect(snackbarMessage) {
                if (snackbarMessage == null) {
                    snackbarHostState.currentSnackbarData?.dismiss()
                } else {
                    // With Indefinite duration the snackbar stays up until the state clears or
                    // replaces the message, or the user dismisses it.
                    snackbarHostState.showSnackbar(
                        message = snackbarMessage,
                        duration = SnackbarDuration.Indefinite,
                    )
                }
            }

            // Read during composition so the resume callback, which runs outside composition,
            // passes the value captured at that point.
            val localization = l10n
            OnLifecycleEvent(event = Lifecycle.Event.ON_RESUME, onEvent = {
                viewModel.onScreenResume(localization)
            })

            // Each click on a node is passed to the view model as the node itself.
            scope.SettingsScreenContent(snackbarHostState, state) { node ->
                viewModel.onNodeClick(node)
            }
        }
    }
}

@Composable
fun CatalogScope.SettingsScreenContent(
    snackbarHostState: SnackbarHostState,
    successState: SettingsContract.State.Success,
    onNodeClick: (Node) -> Unit,
) {
    // Read once and used for both the top bar title and the list's content description.
    val titleString = l10n.account.settings.title
    OGKitScaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar(title = TopAppBarTitle.Text(titleString))

    }, snackbarHost = {
        SnackbarHost(
            hostState = snackbarHostState,
        )
    }, content = { paddings ->
        LazyColumn(modifier = Modifier
            .applyAndConsumePaddings(paddings)
            .fillMaxWidth()
            .semantics {
                contentDescription = titleString
                // rowCount counts every node, headers included, so three headers and five entries
                // report eight rows in one column.
                collectionInfo = CollectionInfo(rowCount = successState.nodes.size, columnCount = 1)
            }) {
            // The index is not used; each node is drawn only by its kind.
            itemsIndexed(items = successState.nodes) { _, node ->
                when (node) {
                    is Node.Header -> SectionHeader(node.label.resolve())
                    is Node.Entry -> {
                        val headline = node.headline.resolve()
                        val description = node.description.resolve()
                        // Keyed on the callback and the node, so the click lambda keeps its
                        // identity across recompositions until one of them changes.
                        val onClick = remember(onNodeClick, node) { { onNodeClick(node) } }
                        // checked is null when the node has no switch state, which makes Entry
                        // draw no switch.
                        Entry(
                            headline = headline,
                            description = description,
                            onClick = onClick,
                            checked = node.switchState?.enabled
                        )
                    }
                }
            }
        }
    })
}

@Composable
fun Entry(
    headline: String, description: String, onClick: () -> Unit, checked: Boolean?
) {
    // Padding comes after clickable, so the click area covers the padded space around the text.
    Row(
        modifier = Modifier
            .keyboardFocusBorderInner()
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
            .semantics {
                // The toggle state is set only when there is a switch, so plain entries expose no
                // toggle state.
                checked?.let { toggleableState = ToggleableState(it) }
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take all remaining width, which keeps the switch pinned to the
        // end of the row.
        Column(
            modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = headline, modifier = Modifier.padding(bottom = 4.dp), color = Theme.colors.text.primary, style = Theme.typography.title.s
            )
            Text(
                text = description, modifier = Modifier.padding(end = 16.dp), color = Theme.colors.text.primary, style = Theme.typography.body.s
            )
        }
        // The switch ignores the new value and calls onClick, so toggling it takes the same path
        // as tapping the row. Its displayed state changes only when a new checked value arrives.
        checked?.let {
            // The row carries the toggle state, so the switch itself is hidden from accessibility services
            Switch(
                checked = checked,
                onCheckedChange = remember(onClick) { { _: Boolean -> onClick() } },
                modifier = Modifier
                    .padding(start = 16.dp)
                    .keyboardFocusBorder()
                    .semantics { hideFromAccessibility() },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Theme.colors.accent.success,
                    checkedThumbColor = Theme.colors.background.background0,
                    uncheckedBorderColor = Theme.colors.background.background20,
                    uncheckedThumbColor = Theme.colors.background.background40,
                    uncheckedTrackColor = Theme.colors.background.background20
                )
            )
        }
    }
}
