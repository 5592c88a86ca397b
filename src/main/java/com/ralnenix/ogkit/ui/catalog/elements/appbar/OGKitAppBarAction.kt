package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.Image
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The default app bar action: an icon button with an optional badge.
 */
@Composable
fun OGKitAppBarAction(
    icon: Painter,
    description: String?,
    onClick: () -> Unit,
    badgeText: String? = null,
    testTag: String? = null,
) {
    IconButton(onClick = onClick, modifier = testTag?.let { Modifier.testTag(it) } ?: Modifier) {
        BadgedBox(badge = { AppBarActionContent(0, badgeText)(this) }) {
            Icon(painter = icon, contentDescription = description)
        }
    }
}

/**
 * The default app bar title: one line of text, the theme's logo or the given content.
 */
@Composable
fun OGKitAppBarTitle(title: TopAppBarTitle, modifier: Modifier = Modifier) {
    when (title) {
        is TopAppBarTitle.Text -> Text(
            text = title.text,
            modifier = modifier,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalOGTypography.current.title.M,
        )
        is TopAppBarTitle.Logo -> Image(
            painter = LocalOGAssets.current.illustrations.appBarLogo.painter,
            contentDescription = null,
            modifier = modifier,
        )
        is TopAppBarTitle.TitleComposable -> title.content()
    }
}

/** The actions as composables for a top app bar. */
@Composable
fun List<AppBarAction>.toComposableActions(): List<@Composable () -> Unit> = map { it.toComposableAction() }
