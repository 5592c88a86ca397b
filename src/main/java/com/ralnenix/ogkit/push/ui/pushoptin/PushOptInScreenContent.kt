/*
 * Builds the full-screen push opt-in layout: a themed background box holds the image-and-content
 * layout, and a close button is drawn over it in the top-left corner. On first composition the
 * page title is announced for accessibility. While the state asks for the system permission
 * request, the system prompt is shown, and its grant result is sent as an event before dismiss is
 * called. A click on close only sends an abort event and does not call dismiss directly.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.ImageContentLayout
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import es.bonprix.bonprix.R

@Composable
internal fun PushOptInScreenContent(
    state: PushOptInContract.State,
    event: (PushOptInContract.Event) -> Unit,
    dismiss: () -> Unit,
    contentPadding: PaddingValues,
    isShownAsPopup: Boolean,
    pushOptinDialogType: PushOptInNavArgs.Type,
    thisPushOptInScreen: CatalogScope,
) {

    val view = LocalView.current
    val context = LocalContext.current

    // Keyed on Unit, so the announcement runs once when this content enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        announcePageTitle(view, context)
    }

    // The permission request is composed only while this state flag is set. Its callback sends the
    // result event first and then calls dismiss, so the result is reported even though the screen
    // closes right after.
    if (state.showSystemPermissionRequest) {
        AskForPushSystemPermission(state.showGoToSettingsDialog) { granted, _, _ ->
            event(PushOptInContract.Event.OnSystemPermissionResult(granted))
            dismiss()
        }
    }
    val ogColors = LocalOGColors.current

    // The extra top padding for the popup stacks on the caller's padding. For example, a popup
    // with 16 dp top content padding starts its content 24 dp down.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ogColors.background.background0, RectangleShape)
            .padding(contentPadding)
            .padding(top = if (isShownAsPopup) 8.dp else 0.dp)
            .semantics(mergeDescendants = false) {
            },
        contentAlignment = Alignment.TopStart,
    ) {
        ImageContentLayout(
            Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            32.dp
        ) {
            PushOptInContent(
                pushOptinDialogType,
                thisPushOptInScreen,
                event,
                state
            )
        }

        // placed after the layout so it is drawn on top of it
        var modifier: Modifier = Modifier
        // Only full-screen display on API level 35 (VANILLA_ICE_CREAM) or higher pushes the button
        // below the status bar. In popup mode, or on older versions, the button keeps just its 16
        // dp padding.
        if (!isShownAsPopup && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            modifier = modifier.padding(WindowInsets.statusBars.asPaddingValues())
        }

        val contentDesc = stringResource(R.string.ftue_pushOptIn_closeButton_accessibility)
        // The click only emits OnAbortClicked; nothing is dismissed here.
        IconButton(
            onClick = { event(PushOptInContract.Event.OnAbortClicked) },
            modifier = modifier.padding(16.dp).testTag("pushLayer_button_close").semantics {
                // The description is set on the button's semantics, and the icon passes null so
                // that it is not announced twice.
                this.contentDescription = contentDesc
            },
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
        )
    }
}
