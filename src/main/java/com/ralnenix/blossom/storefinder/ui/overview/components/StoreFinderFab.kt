/*
 * Draws the store finder's floating action button with a location icon; it only forwards taps to
 * onClick and holds no state.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun StoreFinderFab(onClick: () -> Unit) {
    // CornerSize(25) is a percentage, so each corner rounds to a quarter of the button's shorter
    // side; the fill color comes from the app theme.
    FloatingActionButton(
        modifier = Modifier.padding(16.dp),
        onClick = onClick,
        shape = MaterialTheme.shapes.small.copy(CornerSize(25)),
        containerColor = Theme.colors.background.button.primaryDefault
    ) {
        // The content description comes from string resources for accessibility, and the white
        // tint stays the same whatever the theme.
        Icon(
            painter = painterResource(R.drawable.icon_my_location_24dp),
            contentDescription = stringResource(R.string.shop_finder_center_map),
            tint = Color.White,
            modifier = Modifier.padding(16.dp)
        )
    }
}
