/*
 * Shows the scratch image for a media asset, sized to whatever space the caller's modifier gives.
 * While the asset loads, its painter shows a placeholder icon on a tinted background; on both
 * success and error it shows the theme's scratch asset. The container measures itself after each
 * layout and passes that size, the scratch radius and the callback to ScratchImage.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Asset.Media
import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun ScratchContainer(
    modifier: Modifier,
    scratchRadius: Float,
    image: Media,
    onScratchPercentageReach: () -> Unit,
) {
    val scratchPainter = Theme.assets.deals.onboarding.scratch.getPainter()
    val errorPainter = Theme.assets.deals.onboarding.scratch.getPainter()
    val loadingPainter = rememberAssetMediaImagePainter(
        mediaAsset = image,
        loadingPainter = CenteredImageWithBackground(
            background = ColorPainter(Theme.colors.background.background10),
            centeredImage = Theme.assets.__24x24.placeholderImg.getPainter()
        ),
        errorPainter = errorPainter,
        successPainter = scratchPainter
    )

    // Measured container size in dp, with a default until the first layout
    var size by remember { mutableStateOf(DpSize(228.dp, 300.dp)) }

    val density = LocalDensity.current
    // Remembered per density, so the same callback is reused across recompositions and rebuilt
    // only when the density changes.
    val onPositioned = remember(density) {
        { coordinates: LayoutCoordinates ->
            size = with(density) {
                // Converts the measured pixel size to dp; for example, 684x900 px at density 3
                // gives 228x300 dp. Writing the state recomposes ScratchImage with the new size.
                DpSize(
                    width = coordinates.size.width.toDp(),
                    height = coordinates.size.height.toDp(),
                )
            }
        }
    }

    Box(
        modifier = modifier.onGloballyPositioned(onPositioned),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the measured box, so after the first layout imageSize matches its own bounds.
        ScratchImage(
            modifier = Modifier
                .fillMaxSize()
                .align(alignment = Alignment.Center),
            painter = loadingPainter,
            imageSize = size,
            revealFraction = scratchRadius,
            onRevealed = onScratchPercentageReach
        )
    }
}
