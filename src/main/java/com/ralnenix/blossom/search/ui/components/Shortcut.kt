/*
 * Draws one clickable shortcut tile: a small icon above a centered label, both resolved from the
 * Shortcut against the current Android context. The caller's modifier is extended in order with
 * full-size fill, the click handler, background, padding and a semantics test tag. Because
 * clickable and background come before padding, the touch area and background color also cover the
 * padded margin.
 */
package com.ralnenix.blossom.search.ui.components

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage
import com.ralnenix.ogkit.base.util.resolve

/**
 * Single shortcut component.
 */
@Composable
internal fun Shortcut(
    modifier: Modifier,
    shortcut: Shortcut,
    onClick: () -> Unit,
    testTag: String,
) {
    // Both the icon and the label need this Context to resolve, so it is read once from the
    // composition here.
    val context: Context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                onClick = onClick,
            )
            .background(Theme.colors.background.background10, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics { this.testTag = testTag },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is fixed at 24 by 24 dp, with 8 dp below it separating it from the label.
        PlaceholderAsyncImage(
            model = shortcut.icon.resolve(context),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .width(24.dp)
                .height(24.dp),
        )
        // After fillMaxSize claims the rest of the column, wrapContentHeight measures the text at
        // its own height and centers it vertically in that space.
        Text(
            text = shortcut.label.resolve(context),
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            color = Theme.colors.text.onLight,
            textAlign = TextAlign.Center,
            style = Theme.typography.copy.m.regular,
        )
    }
}
