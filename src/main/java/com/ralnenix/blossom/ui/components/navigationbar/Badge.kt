/*
 * Draws a small circular text badge and overlays it on the top-right corner of an anchor
 * composable, usually an icon. SunshineBadgeBox wraps the anchor and badge slots in boxes tagged
 * with layout ids. SunshineBadgeBoxMeasurePolicy finds the two slots by those ids and positions
 * them. SunshineBadgeIcon pairs a 24dp icon with a SunshineBadge through that box.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun SunshineBadge(text: String, modifier: Modifier = Modifier) {
    // A check mark uses Material labelSmall, and any other text uses the theme label style. In
    // both cases the line height is set to the theme label font size, which keeps the text
    // vertically tight inside the small circle.
    val badgeTypography = when (text) {
        "✓" -> MaterialTheme.typography.labelSmall
        else -> Theme.typography.label
    }.copy(
        lineHeight = Theme.typography.label.fontSize,
    )
    // Padding comes before background, so the 24dp box paints an 18dp circle. clearAndSetSemantics
    // removes the badge text from accessibility, leaving the anchor's description as the one that
    // is read.
    Box(
        modifier = modifier
            .size(24.dp)
            .padding(3.dp)
            .background(
                Theme.colors.background.badge,
                CircleShape,
            ).clearAndSetSemantics {},
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Theme.colors.text.badge,
            style = badgeTypography,
        )
    }
}

@Composable
fun SunshineBadgeBox(
    modifier: Modifier = Modifier,
    badge: @Composable BoxScope.() -> Unit,
    anchor: @Composable BoxScope.() -> Unit,
) {
    // The ids "anchor" and "badge" must match the strings the measure policy searches for, or its
    // first() lookup throws.
    Layout(
        content = {
            Box(
                Modifier.layoutId("anchor"),
                contentAlignment = Alignment.TopStart,
            ) { anchor() }
            Box(
                Modifier.layoutId("badge"),
                contentAlignment = Alignment.TopStart,
            ) { badge() }
        },
        modifier = modifier,
        measurePolicy = SunshineBadgeBoxMeasurePolicy,
    )
}

@Composable
fun SunshineBadgeIcon(
    icon: Painter,
    text: String,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current,
) {
    SunshineBadgeBox(
        badge = { SunshineBadge(text) },
        anchor = {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = tint,
            )
        },
        modifier = Modifier,
    )
}
