/*
 * Builds one detail row with a picture on the left and a stacked header and body text on the
 * right, all top-aligned and inset by 16dp. The caller supplies the painter and both strings, and
 * the row fixes the sizes, spacing and text styles.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import app.getOnLightTextColor

import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun DetailsElement(painter: Painter, header: String, text: String) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The height comes before the padding, so the 16dp end gap sits inside the 120dp-tall box
        // and separates the image from the text column.
        Image(painter = painter, contentDescription = "", modifier = Modifier.height(120.dp).padding(end = 16.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Header and body use the same on-light text color and differ only in style: title.s
            // for the header, copy.m.regular for the body.
            Text(text = header, color = getOnLightTextColor(), style = Theme.typography.title.s)
            Text(text = text, color = getOnLightTextColor(), style = Theme.typography.copy.m.regular)
        }
    }
}
