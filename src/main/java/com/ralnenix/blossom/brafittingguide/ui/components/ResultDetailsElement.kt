/*
 * Shows a result row where a short label sits in a colored badge and the explanation text runs to
 * its right. The badge fill is drawn by a remembered draw lambda, not a background modifier.
 * Colors and styles come from the theme, so the badge matches the current theme.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.getOnLightTextColor

import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun ResultDetailsElement(label: String, text: String) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The badge color is read outside remember and used as its key, so the draw lambda is
        // rebuilt only when the theme's badge color changes.
        val background = Theme.colors.background.badge

        // paints the badge color behind the label
        val backgroundDrawer = remember(background) { fun DrawScope.() { drawRect(color = background) } }

        // drawBehind is applied before padding, so the rectangle covers the label plus its 6dp
        // padding on every side; with the order swapped, the fill would hug the text.
        Text(modifier = Modifier.drawBehind(backgroundDrawer).padding(6.dp), text = label, textAlign = TextAlign.Center, style = Theme.typography.label, color = Theme.colors.text.badge)
        Text(text = text, modifier = Modifier.padding(start = 16.dp), style = Theme.typography.copy.m.regular, color = getOnLightTextColor())
    }
}
