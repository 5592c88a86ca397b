/*
 * Builds a store-detail block that places an icon beside a titled paragraph of text supplied by
 * the caller. A full-width row holds the icon on the left and a column on its right. The column
 * stacks a fixed localized heading above the given text.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.common.InfoImage
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun AdditionalInfo(text: String) {
    // The top padding is 12dp and the bottom is 16dp, so there is more room below the block than
    // above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Alignment.Top on the row keeps the icon level with the heading, even when the text under
        // it wraps onto several lines.
        InfoImage(painter = Theme.assets.__24x24.hours.painter)
        // fillMaxWidth takes the width left over after the icon, so long text wraps inside it. The
        // 16dp start padding keeps the text clear of the icon.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.shop_finder_more_information),
                style = Theme.typography.title.m
            )
            // The caller's text is shown unchanged. An empty string still leaves the heading in
            // place.
            Text(
                text = text,
                style = Theme.typography.copy.m.regular
            )
        }
    }
}
