/*
 * Builds two composable lambdas. The first is an empty full-height Box sized to the layout's
 * optimal content width, optionally edged by side lines. The second emits a footnote and an
 * underlined, clickable privacy policy text, but only while pushNotActive is true. Both read
 * colors and typography from theme composition locals when they are composed.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R
import androidx.compose.ui.res.stringResource

// Animated content of the large screen container: an empty full-height box of the optimal content width.
internal fun largeScreenContainerContent(
    layoutDefinition: LayoutDefinition,
    drawSideLines: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = layoutDefinition.let { layout ->
        layout
            .optimalContentMeasurements
            .let { optimalContentMeasurements ->
                Modifier
                    .fillMaxHeight()
                    .width(width = optimalContentMeasurements.contentWidth)
                    .run {
                        // Lines are added only when both conditions hold; for example,
                        // drawSideLines true with shouldCenterContentHorizontally false leaves the
                        // plain width modifier unchanged.
                        if (drawSideLines && optimalContentMeasurements.shouldCenterContentHorizontally) {
                            this.drawSideLines()
                        } else this
                    }
            }
    }
    Box(modifier = modifier)
}

// Footnote and privacy policy link shown in the inbox when push notifications are not active.
internal fun pushNotActiveFootnote(
    pushNotActive: Boolean,
    onPrivacyPolicyClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    if (pushNotActive) {
        // Read once, so both texts share the same subtle color.
        val subtle = LocalOGColors.current.text.subtle
        // The 24dp top padding is only on the footnote, so the link below follows it directly.
        Text(
            text = stringResource(R.string.inbox_overview_noMessages_pushNotActive_footnote),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = subtle,
            textAlign = TextAlign.Center,
            style = LocalOGTypography.current.footnote
        )
        // clickable comes after padding, so the 16dp side padding is outside the tap target that
        // calls onPrivacyPolicyClick.
        Text(
            text = stringResource(R.string.inbox_overview_noMessages_pushNotActive_privacyPolicy),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onPrivacyPolicyClick() }
                .align(Alignment.CenterHorizontally),
            color = subtle,
            textAlign = TextAlign.Center,
            style = LocalOGTypography.current.footnote.copy(textDecoration = TextDecoration.Underline)
        )
    }
}
