/*
 * Picks a round 44 dp store marker from the partner flag alone. Partner shops get the location
 * icon on InfoImage's filled badge. Other stores get the theme logo on a background0 fill, ringed
 * with a primary100 border.
 */
package com.ralnenix.blossom.storefinder.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun StoreIcon(isPartnerShop: Boolean) {
    when {
        isPartnerShop -> PartnerStoreIcon()
        else -> OwnStoreIcon()
    }
}

@Composable
fun OwnStoreIcon() {
    val size = 44.dp
    // The border is applied after clip and is drawn inside the bounds, so the 2 dp ring keeps the
    // marker the same 44 dp size as InfoImage.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(Theme.colors.background.background0)
            .border(
                width = 2.dp,
                color = Theme.colors.primary.primary100,
                shape = CircleShape
            ),
    ) {
        // The icon size and centring match InfoImage, so both markers look alike apart from fill
        // and symbol.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = Theme.assets.logo.icon.painter,
            contentDescription = null,
        )
    }
}

@Composable
fun PartnerStoreIcon() {
    InfoImage(
        painter = Theme.assets.__24x24.location.painter,
    )
}
