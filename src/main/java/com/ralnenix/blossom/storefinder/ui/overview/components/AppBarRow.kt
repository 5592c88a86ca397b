/*
 * Shows a top bar with a back icon, a tappable title area and a search icon, and passes each tap
 * to its own callback. The title column takes whatever width the two fixed 24dp icons leave.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun AppBarRow(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTextClick: () -> Unit,
    title: String,
) {
    // The status bar padding keeps the bar below the system inset, and the 16dp spacing sits
    // between all three children.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back
        Image(
            modifier = Modifier
                .size(24.dp)
                .clickable { onBackClick() },
            painter = Theme.assets.__24x24.arrowLeft.primary.painter,
            contentDescription = null
        )
        // The weight of 1f lets the title fill the space between the icons, so the search icon
        // stays at the end. The 64dp height sets the row's height.
        Column(
            modifier = Modifier
                .height(64.dp)
                .weight(1f)
                .clickable {
                    // A tap anywhere in the 64dp column, not only on the text, calls onTextClick.
                    onTextClick()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // No maxLines is set, so a long title wraps inside the weighted width.
            Text(
                text = title,
                style = Theme.typography.title.m,
            )
        }
        // Search
        Image(
            modifier = Modifier
                .size(24.dp)
                .clickable { onSearchClick() },
            painter = Theme.assets.__24x24.search.primary.painter,
            contentDescription = null
        )
    }
}
