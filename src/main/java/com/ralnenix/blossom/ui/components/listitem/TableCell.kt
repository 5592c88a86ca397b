/*
 * Draws a single clickable list row: an optional leading icon, a title with an optional subtitle
 * stacked beneath it, and an optional trailing icon. The caller supplies the size and colors, so
 * thin wrappers such as a fixed-size variant can pick a height and icon size and pass everything
 * else through.
 */
package com.ralnenix.blossom.ui.components.listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Suppress("LongParameterList")
@Composable
fun TableCell(
    height: Dp,
    iconSize: Dp,
    title: String,
    subtitle: String?,
    startIcon: Painter?,
    endIcon: Painter?,
    titleColor: Color,
    subtitleColor: Color,
    onClick: () -> Unit,
    contentDescription: String
) {
    // Because clickable comes before padding in the chain, the touch target also covers the 16dp
    // side padding. The caller's contentDescription is set on the row itself, since neither icon
    // has one of its own.
    Row(
        modifier =
        Modifier
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 16.dp)
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons are decorative, with a null description. A null painter is left out entirely,
        // so spacedBy adds no extra gap for a missing icon.
        startIcon?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
            )
        }
        // The fixed height here sets the height of the whole row. Weight 1f gives the text column
        // all the width left after the icons, which keeps the end icon against the end edge.
        Column(
            modifier = Modifier
                .height(height)
                .weight(fill = true, weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = titleColor,
                style = Theme.typography.copy.m.regular,
                maxLines = 1
            )
            subtitle?.let {
                Text(
                    text = it,
                    color = subtitleColor,
                    style = Theme.typography.copy.s,
                    maxLines = 1
                )
            }
        }
        endIcon?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
            )
        }
    }
}
