/*
 * Renders an assortment tile: an image loaded from a URL, with a fallback placeholder and an
 * optional title and subtitle stacked over its bottom-left corner. When gradientEnabled is set, a
 * vertical gradient is drawn over the image content to darken its lower part. The isSquare flag
 * controls both the image's aspect ratio and how it is scaled. By default the gradient colours are
 * the theme's overlay colour, fading from fully transparent to partly opaque.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.ralnenix.blossom.ui.components.PlaceholderAsyncImage
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun FirstLevelTile(
    modifier: Modifier,
    imageUrl: String,
    title: String?,
    subtitle: String?,
    showTitle: Boolean,
    gradientEnabled: Boolean,
    gradientColors: List<Color> = Theme.colors.overlay.solid10.let { solid10 ->
        listOf(
            Color(
                red = solid10.red,
                green = solid10.green,
                blue = solid10.blue,
                alpha = 0f,
            ),
            Color(
                red = solid10.red,
                green = solid10.green,
                blue = solid10.blue,
                alpha = 100 / 255f,
            ),
        )
    },
    onClick: (() -> Unit)?,
    isSquare: Boolean,
) {
    // The clickable modifier is attached only when a handler exists, so tiles without onClick get
    // no click handling or ripple; the test tag covers the whole tile either way.
    Box(
        modifier = modifier
            .let { if (onClick != null) it.clickable(onClick = { onClick() }) else it }
            .testTag("assortmentTile"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Width drives height here: at 360 px wide, a square tile is 360 px tall and a wide one
        // 180 px.
        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (isSquare) 1f else 2f)
            .drawWithCache(
                onBuildDrawCache = {
                    onDrawWithContent {
                        drawContent()
                        // The gradient is drawn after drawContent so it sits on top of the image.
                        // It runs from half height to twice the height, past the image's bottom
                        // edge, so at that edge it is only a third of the way through. With the
                        // default colours the overlay alpha there is about 100/255 × 1/3 ≈ 0.13,
                        // and the top half gets the clamped, transparent first colour.
                        if (gradientEnabled) {
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = gradientColors,
                                    startY = size.height / 2,
                                    endY = size.height * 2,
                                ),
                            )
                        }
                    }
                },
            )

        // TopCenter alignment with Crop keeps the top of the image visible when a square tile
        // trims it; wide tiles are scaled to fill the width instead.
        PlaceholderAsyncImage(
            url = imageUrl,
            contentDescription = title,
            placeholder = Theme.assets.logo.fallbackImage.painter,
            modifier = imageModifier,
            alignment = Alignment.TopCenter,
            contentScale = if (isSquare) ContentScale.Crop else ContentScale.FillWidth,
        )

        val paddingValue = Theme.dimensions.spacing._24
        // The text column is pinned to the tile's bottom-left, inset by the 24 spacing on start,
        // end and bottom, so it overlays the gradient area of the image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = paddingValue,
                    end = paddingValue,
                    bottom = paddingValue,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If showTitle is set but title is null, an empty Text is still emitted.
            if (showTitle) {
                Text(
                    text = title ?: "",
                    modifier = Modifier,
                    color = Theme.colors.text.onDark,
                    style = Theme.typography.headline.l.emphasized,
                )
            }

            // Unlike the title, the subtitle is skipped entirely when it is null or empty.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier,
                    color = Theme.colors.text.onDark,
                    style = Theme.typography.copy.l,
                )
            }
        }
    }
}
