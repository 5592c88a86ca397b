package com.ralnenix.blossom.ui.components.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Section header
 *
 * @param text Text displayed.
 * @param modifier [Modifier] to apply on this composable.
 */
@Suppress("MatchingDeclarationName")
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit = {}
) {
    // Horizontal insets are 16dp on both sides, with 12dp above and 8dp below the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The text is always shown upper-cased, whatever casing the caller passes. It sits at the
        // start edge, and the optional subtitle at the end edge.
        Text(
            text = text.uppercase(),
            color = Theme.colors.text.onLight,
            style = Theme.typography.section
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = Theme.colors.text.onLight,
                style = Theme.typography.section
            )
        }
    }
}
