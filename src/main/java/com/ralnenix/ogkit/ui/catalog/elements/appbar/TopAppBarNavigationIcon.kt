package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * Navigation icon of the top app bar, drawn by the element catalog.
 */
@Composable
fun CatalogScope.TopAppBarNavigationIcon(
    modifier: Modifier = Modifier,
    icon: Painter,
    onClick: () -> Unit,
) = retrieve(TopAppBarNavigationIconSpec(icon, onClick, modifier))

/**
 * The default navigation icon: an icon button.
 */
@Composable
fun OGKitAppBarNavigationIcon(
    navigationIcon: Painter,
    onNavigationIconClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onNavigationIconClicked, modifier = modifier) {
        Icon(painter = navigationIcon, contentDescription = null)
    }
}

/**
 * A text in place of a navigation icon or action, e.g. "Cancel".
 */
@Composable
fun TopAppBarTextIcon(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text, style = LocalOGTypography.current.button.label.M)
    }
}
