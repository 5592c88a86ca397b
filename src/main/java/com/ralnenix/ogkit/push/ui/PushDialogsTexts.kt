/*
 * Builds the title and message texts of the missing-system-permission push dialog. Each reads a
 * localized string resource and styles it from the current theme typography: a large headline for
 * the title and medium copy for the message.
 */
package com.ralnenix.ogkit.push.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

import es.bonprix.bonprix.R

@Composable
internal fun PushDialogTitleText() {
    Text(
        text = stringResource(R.string.pushNotifications_settings_dialogMissingSystemPermission_title_android),
        style = LocalOGTypography.current.headline.L
    )
}

@Composable
internal fun PushDialogMessageText() {
    Text(
        text = stringResource(R.string.pushNotifications_settings_dialogMissingSystemPermission_message_android),
        style = LocalOGTypography.current.copy.M
    )
}
