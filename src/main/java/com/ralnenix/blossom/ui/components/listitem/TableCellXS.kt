/*
 * Extra-small preset of TableCell: it fixes the row at 48dp high with 24dp icons and defaults the
 * title and subtitle to the theme's black and black60 text colors, passing every other argument
 * through unchanged.
 */
package com.ralnenix.blossom.ui.components.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Suppress("LongParameterList")
@Composable
fun TableCellXS(
    title: String,
    subtitle: String? = null,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    titleColor: Color = Theme.colors.text.black,
    subtitleColor: Color = Theme.colors.text.black60,
    onClick: () -> Unit,
    contentDescription: String
) {
    // Only the height and icon size are fixed here. Callers must still pass onClick and
    // contentDescription, which have no defaults.
    TableCell(
        height = 48.dp,
        iconSize = 24.dp,
        title = title,
        subtitle = subtitle,
        startIcon = startIcon,
        endIcon = endIcon,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        onClick = onClick,
        contentDescription = contentDescription
    )
}
