/*
 * Shows the tap game inside DefaultGameScreen: the game's image, with the tap onboarding asset as
 * icon, placeholder and error fallback, calls onTap when clicked.
 */
package com.ralnenix.blossom.deals.ui.screens.game.tap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter

@Composable
fun Tap(
    game: Campaign.Game.TapADeal,
    onTap: () -> Unit
) = DefaultGameScreen(
    game
) {
        // This uses the same sizing as the shake screen, with the width at 0.66 of the height and
        // weight(1f) taking the remaining space in the content scope. Because clickable follows
        // clip, the touch ripple keeps the rounded corners, and each click calls onTap.
        Image(
            painter = game.image.rememberAssetMediaImagePainter(
                icon = Theme.assets.deals.onboarding.Tap.getPainter(),
                placeholder = Theme.assets.deals.onboarding.Tap.getPainter(),
                error = Theme.assets.deals.onboarding.Tap.getPainter()
            ),
            contentDescription = stringResource(R.string.deals_gameScreen_tapADeal_image_accessibilityText),
            modifier = Modifier
                .aspectRatio(0.66f)
                .weight(1f)
                .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
                .clickable { onTap() }
        )
}
