/*
 * Shows the shake game inside DefaultGameScreen. A ShakeViewModel, built through Koin with the
 * game's countdown, exposes a state flow, and the caller's onShake runs once that state turns
 * Shaken. The game's image is drawn with the shake onboarding asset standing in as icon,
 * placeholder and error fallback.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun Shake(
    game: Campaign.Game.ShakeADeal,
    onShake: () -> Unit
) = DefaultGameScreen(
    game
) {
    // koinViewModel keeps the same instance across recompositions, and game.countdown is handed to
    // the Koin definition as a parameter.
    val viewModel = koinViewModel<ShakeViewModel>(parameters = { parametersOf(game.countdown) })
    val state by viewModel.state.collectAsState()

    // onShake is called once each time the state becomes Shaken, not on every recomposition
    // while it stays Shaken.
    if (state is ShakeContract.State.Shaken) {
        LaunchedEffect(Unit) { onShake() }
    }

    // The aspectRatio of 0.66 makes the width 0.66 of the height, so a 300dp tall image is 198dp
    // wide. The weight comes from the content lambda's layout scope, and clip rounds the corners.
    Image(
        painter = game.image.rememberAssetMediaImagePainter(
            icon = Theme.assets.deals.onboarding.shake.getPainter(),
            placeholder = Theme.assets.deals.onboarding.shake.getPainter(),
            error = Theme.assets.deals.onboarding.shake.getPainter()
        ),
        contentDescription = stringResource(R.string.deals_gameScreen_shake_image_accessibilityText),
        modifier = Modifier
            .aspectRatio(0.66f)
            .weight(1f)
            .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
    )
}
