/*
 * Renders one bra category as a rounded card with its remote image on top and its description
 * below as centered text. CategoryElement builds the card and passes the category and the visible
 * flag on to CategoryImage. CategoryImage stacks the image and a checkmark in one Box. The visible
 * flag only drives the checkmark's fade and does not hide the card itself.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.ui.components.PlaceholderAsyncImage
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun CategoryElement(
    category: BraCategory,
    modifier: Modifier,
    visible: Boolean,
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // clipped rounded background.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Theme.colors.background.background10),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CategoryImage(category = category, visible = visible)

        // Only the first character is title-cased, and only when it is lowercase, using the
        // current platform locale; for example "padded cups" becomes "Padded cups", and an empty
        // description stays empty.
        val description = category.description.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.current.platformLocale
            ) else it.toString()
        }
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp), color = Theme.colors.primary.primary100,
            textAlign = TextAlign.Center,
            style = Theme.typography.copy.m.regular
        )
    }
}

@Composable
fun CategoryImage(
    category: BraCategory,
    visible: Boolean
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The image is given a fixed 280 by 308 dp size, and the Box wraps it, so the checkmark is
        // laid out over the image area.
        PlaceholderAsyncImage(
            category.imageUrl,
            Modifier
                .width(280.dp)
                .height(308.dp)
        )
        // The checkmark is anchored top-right, 12 dp in from the corner, and fades in or out when
        // visible changes.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
                .size(40.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // With a null contentDescription, screen readers skip the checkmark.
            Image(
                painter = Theme.assets.__24x24.checkmark.primary.painter,
                contentDescription = null,
            )
        }
    }
}
