package com.ralnenix.ogkit.push.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Handles the content of the dialog which links to setting for the system in order to access the permission to the push configuration.
 *
 * @param onFinished is needed for knowing when the flow finished.
 */
@Composable
fun LinkToSystemSettingsDialog(onFinished: (Boolean) -> Unit) {
    // Only the confirm button reports true. A back press or a tap outside counts as a decline, the
    // same as the cancel button.
    AlertDialog(title = { Text(text = /* link dialog */ stringResource(es.bonprix.bonprix.R.string.settings_system_notification_permission_headline)) }, text = { Column {
        // The bottom padding keeps the message apart from the buttons.
        Text(text = /* link to settings */ stringResource(es.bonprix.bonprix.R.string.settings_system_notification_permission), modifier = Modifier.padding(bottom = /* dialog padding */ 16.dp))
    } }, onDismissRequest = { onFinished(false) }, confirmButton = { TextButton(onClick = { onFinished(true) }, content = { Text(text = /* accept link dialog */ stringResource(es.bonprix.bonprix.R.string.settings_system_notification_permission_accept)) }) }, dismissButton = { TextButton(onClick = { onFinished(false) }, content = { Text(text = /* cancel link dialog */ stringResource(es.bonprix.bonprix.R.string.settings_system_notification_permission_cancel)) }) })
}
