/*
 * Renders the push settings screen in Compose from the view model's state flow. It logs a screen
 * view, adding the deeplink URL when the navigation args carry one. The system permission request
 * appears only while the state asks for it. Toggle changes, permission results and link clicks all
 * become contract events sent to the view model, whose updated state drives the next
 * recomposition.
 */
package com.ralnenix.ogkit.push.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.tracking.api.TrackScreenView
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import org.koin.androidx.viewmodel.ext.android.viewModel

class PushSettingsFragment : ComposeFragment() {
    private val viewModel: PushSettingsViewModel by viewModel()

    @Composable
    override fun Content(scope: CatalogScope) {
        val state by viewModel.state.collectAsState()
        // navArgs returns a lazy delegate, and remember keeps that same delegate across
        // recompositions instead of creating a new one each time.
        val args by remember { navArgs<PushSettingsFragmentArgs>() }
        // With no url the screen view gets an empty map rather than a deeplink entry.
        TrackScreenView(
            "pushNotifications_settings",
            args.url?.let { mapOf("deeplink" to it) } ?: emptyMap(),
        )
        if (state.showSystemPermissionRequest) {
            // Only the granted flag from the permission result is used, and it is sent to the view
            // model as the requested opt-in value.
            AskForPushSystemPermission(state.showGoToSettingsDialog) { granted, _, _ ->
                viewModel.onEvent(PushSettingsContract.Event.ChangePushOptInState(granted))
            }
        }
        scope.OGKitScaffold(
            topBar = { PushSettingsTopBar(scope) },
            content = {
                scope.PushSettingsContent(
                    state = state,
                    onPushOptInChange = {
                        viewModel.onEvent(PushSettingsContract.Event.ChangePushOptInState(it))
                    },
                    onLegalClick = {
                        viewModel.onEvent(PushSettingsContract.Event.OnLegalClicked)
                    },
                    onMoreInformationClick = {
                        viewModel.onEvent(PushSettingsContract.Event.OnMoreInformationClicked)
                    },
                )
            },
        )
    }
}
