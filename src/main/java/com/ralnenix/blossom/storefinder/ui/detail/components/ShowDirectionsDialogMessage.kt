/*
 * Shows the directions dialog's body as one localized message.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralnenix.blossom.storefinder.R

@Composable
fun ShowDirectionsDialogMessage() {
    // No style is passed, so Text uses the current LocalTextStyle.
    Text(
        text = stringResource(id = R.string.shop_finder_show_map_dialog_message),
    )
}
