/*
 * Builds a scratch-card game screen whose background has a rounded hole that matches the scratch
 * container. Scratch measures the container on every layout pass and stores its position and size
 * in state. Background reads that state to clear the same rounded rectangle from its own layer, so
 * the container sits inside a cutout. When ScratchContainer reports that its scratch threshold has
 * been reached, it calls onReveal.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.DefaultBackground
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.blossom.ui.theme.Theme

@Composable
private fun Background(size: Size, offset: Offset, deal: Campaign.Game.ScratchADeal) {
    // Converts the theme's medium corner size to pixels so the cutout's corners match the
    // container's RoundedCornerShape clip.
    val cornerRadius = with(LocalDensity.current) { Theme.dimensions.shape.medium.toPx() }
    Box(
        modifier = Modifier.drawWithContent {
            val nativeCanvas = drawContext.canvas.nativeCanvas
            // Drawing into an offscreen layer keeps the DstAtop clear confined to the background
            // drawn here; without the layer, the blend would also erase whatever lies beneath this
            // Box.
            val checkpoint = nativeCanvas.saveLayer(null, null)
            // The background must be drawn before the clear, since DstAtop acts only on pixels
            // already in the layer.
            drawContent()

            val radius = CornerRadius(cornerRadius, cornerRadius)
            val path = Path()
            path.addRoundRect(
                RoundRect(
                    left = offset.x,
                    top = offset.y,
                    right = offset.x + size.width,
                    bottom = offset.y + size.height,
                    radiusX = radius.x,
                    radiusY = radius.y
                )
            )

            // Cut the scratch container's area out of the background layer
            clipPath(path, clipOp = ClipOp.Intersect) {
                // DstAtop with a fully transparent source leaves zero alpha and zero colour, so
                // every pixel inside the clip becomes transparent.
                drawRect(
                    color = Color.Transparent,
                    topLeft = Offset(offset.x, offset.y),
                    size = size,
                    blendMode = BlendMode.DstAtop
                )
            }
            // Composites the layer, now holding the hole, back onto the canvas.
            nativeCanvas.restoreToCount(checkpoint)
        },
        contentAlignment = Alignment.TopStart
    ) {
        DefaultBackground(deal.background)
    }
}

@Composable
fun Scratch(game: Campaign.Game.ScratchADeal, onReveal: () -> Unit) {
    // With neverEqualPolicy, every write counts as a change, so Background is redrawn after each
    // layout pass even when the measured value is the same.
    var scratchContainerOffset by remember {
        mutableStateOf(Offset(0F, 0F), policy = neverEqualPolicy())
    }
    var scratchContainerSize by remember {
        // This size is used only until the first layout reports the real one.
        mutableStateOf(Size(228F, 300F), policy = neverEqualPolicy())
    }

    DefaultGameScreen(
        game = game,
        background = {
            Background(size = scratchContainerSize, offset = scratchContainerOffset, deal = game)
        }) {

        val paddingHorizontal = with(LocalDensity.current) { Theme.dimensions.spacing._48.toPx() }
        val paddingVertical = with(LocalDensity.current) { Theme.dimensions.spacing._64.toPx() }

        // On each positioning, the offset becomes the container's position inside its parent (zero
        // when there is no parent), shifted by the two spacing values in pixels, and the size
        // becomes its measured pixel size; aspectRatio(0.66f) makes the width 0.66 of the height,
        // so a container 300 px high is 198 px wide.
        val containerModifier = Modifier
            .onGloballyPositioned { coordinates ->
                scratchContainerOffset = (coordinates.parentLayoutCoordinates
                    ?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero)
                    .plus(Offset(paddingVertical, paddingHorizontal))
                scratchContainerSize = Size(
                    coordinates.size.width.toFloat(),
                    coordinates.size.height.toFloat()
                )
            }
            .aspectRatio(0.66f)
            .weight(1f)
            .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
        // The campaign's scratchPercentage is passed as scratchRadius, and onReveal runs when
        // ScratchContainer reports that its threshold has been reached.
        ScratchContainer(
            modifier = containerModifier,
            scratchRadius = game.scratchPercentage.toFloat(),
            image = game.image,
            onScratchPercentageReach = onReveal
        )
    }
}
