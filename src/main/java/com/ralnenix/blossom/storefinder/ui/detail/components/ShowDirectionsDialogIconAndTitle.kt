/*
 * Draws the header of the directions dialog: a tinted location icon centred above a bold,
 * localized title.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ShowDirectionsDialogIconAndTitle() {
    // The column fills the full width, so centring its children horizontally puts them in the
    // middle of the dialog.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = Theme.assets.__24x24.location.painter,
            contentDescription = "",
            tint = Theme.colors.text.black60
        )
        // The 16dp top padding separates the title from the icon. fontWeight Bold overrides
        // whatever weight the headline style sets.
        Text(
            text = stringResource(id = R.string.shop_finder_shop_location_on_map),
            modifier = Modifier
                .padding(top = 16.dp),
            style = Theme.typography.headline.XL,
            fontWeight = FontWeight.Bold
        )
    }
}
