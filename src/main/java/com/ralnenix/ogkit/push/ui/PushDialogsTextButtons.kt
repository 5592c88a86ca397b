/*
 * Builds the Settings and Cancel labels for the missing-system-permission push dialog. Each reads
 * a localized string, upper-cases it and styles it with the theme's medium button label. Both are
 * declared on RowScope, so they can only be placed inside a Row.
 */
package com.ralnenix.ogkit.push.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

import es.bonprix.bonprix.R

@Composable
internal fun RowScope.PushDialogSettingsButtonText() {
    // uppercase() uses the invariant locale rather than the device locale.
    Text(
        text = stringResource(R.string.pushNotifications_settings_dialogMissingSystemPermission_buttonSettings_android).uppercase(),
        style = LocalOGTypography.current.button.label.M
    )
}

@Composable
internal fun RowScope.PushDialogCancelButtonText() {
    Text(
        text = stringResource(R.string.pushNotifications_settings_dialogMissingSystemPermission_buttonCancel_android).uppercase(),
        style = LocalOGTypography.current.button.label.M
    )
}
