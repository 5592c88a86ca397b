/*
 * Draws a five-slot star row followed by the review count in parentheses, all vertically centred
 * and spaced by Theme.dimensions.spacing._4.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ProductRating(rating: Int, reviewCount: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4)
    ) {
        // Filled stars for the rating, empty ones for the rest of five
        repeat(rating) {
            // Color.Unspecified applies no tint, so the star painter keeps its own colours. The
            // null contentDescription leaves the stars unlabelled for accessibility services.
            Icon(
                painter = Theme.assets.__16x16.rating.On.getPainter(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                Color.Unspecified
            )
        }

        // repeat does nothing for a count of zero or less, so a rating of 7 draws seven filled
        // stars and no empty ones. A rating of -1 draws six empty stars.
        repeat(5 - rating) {
            Icon(
                painter = Theme.assets.__16x16.rating.Off.getPainter(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                Color.Unspecified
            )
        }

        // With reviewCount 12, the text reads (12).
        Text(
            text = "($reviewCount)",
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.s
        )
    }
}
