/*
 * Draws the push settings: a top bar titled with the push notification title, and a content block
 * with a switch, a summary and a more-information button. The switch shows only
 * state.pushOptInState and reports each toggle through onPushOptInChange, so what it shows depends
 * on the state the caller passes back. Tapping more information reveals a second button for the
 * legal link.
 */
package com.ralnenix.ogkit.push.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.Switch
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButton
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R

/** The push settings' top app bar with its title and the back icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushSettingsTopBar(scope: CatalogScope) {
    // The title is the same string that labels the switch row below.
    scope.TopAppBar(title = TopAppBarTitle.Text(stringResource(R.string.settings_push_notification_title)))
}

/**
 * The push opt-in switch with its summary; "more information" opens the text with the privacy
 * link.
 */
@Composable
fun CatalogScope.PushSettingsContent(
    state: PushSettingsContract.State,
    onPushOptInChange: (Boolean) -> Unit,
    onLegalClick: () -> Unit,
    onMoreInformationClick: () -> Unit,
) {
    // The flag lives only in this composition: it starts as false again when the content is
    // composed anew, for example after the activity is recreated.
    var showMoreInformation by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The text takes all remaining width, which pushes the switch to the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.settings_push_notification_title),
                modifier = Modifier.weight(1f),
                style = LocalOGTypography.current.copy.M,
            )
            // Drawn through the catalog, so a switch definition registered there decides its look.
            Switch(
                modifier = Modifier.testTag("pushSettings_switch"),
                checked = state.pushOptInState,
                onCheckedChange = onPushOptInChange,
            )
        }
        // The summary is static text and does not change with the switch.
        Text(text = stringResource(R.string.settings_push_notification_summary), style = LocalOGTypography.current.copy.M)
        // The flag is set before the callback, and every tap calls onMoreInformationClick again
        // even after the link is shown.
        TertiaryButton(
            text = stringResource(R.string.pushNotifications_settings_moreInformation),
            onClick = {
                showMoreInformation = true
                onMoreInformationClick()
            },
        )
        // Once shown, the legal link stays visible for as long as this composition lives, because
        // nothing sets the flag back to false.
        if (showMoreInformation) {
            TertiaryButton(
                text = stringResource(R.string.pushNotifications_settings_moreInformation_legalLink),
                onClick = onLegalClick,
            )
        }
    }
}
