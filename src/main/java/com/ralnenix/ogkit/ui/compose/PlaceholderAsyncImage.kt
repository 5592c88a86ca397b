/*
 * Loads a remote image with Coil and fills its loading and error states with a themed painter.
 * PlaceholderAsyncImage builds the request, and PlaceholderImage draws both fallback slots. Since
 * error defaults to the placeholder, both slots look alike unless error is given.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.LocalPlatformContext
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/**
 * Loads the image at [model]; while it loads the [placeholder] is shown, and [error] when it fails.
 */
@Composable
fun PlaceholderAsyncImage(
    model: String,
    modifier: Modifier = Modifier,
    placeholder: Painter = LocalOGAssets.current.illustrations.imagePlaceholder.painter,
    placeholderBackground: Color = Color.Transparent,
    error: Painter = placeholder,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    alpha: Float = DefaultAlpha,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    crossfade: Boolean = true,
) {
    // SubcomposeAsyncImage composes the loading and error lambdas in the image's place, and model
    // becomes the request data. The clickable modifier is added only when onClick is set, so a
    // plain image gets no click handling.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalPlatformContext.current)
            .data(model)
            .crossfade(crossfade)
            .build(),
        contentDescription = contentDescription,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        loading = { PlaceholderImage(null, placeholder, placeholderBackground) },
        error = { PlaceholderImage(null, error, placeholderBackground) },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}

/**
 * The [painter] centered on the [placeholderBackgroundColor].
 */
@Composable
fun PlaceholderImage(
    modifier: Modifier?,
    painter: Painter,
    placeholderBackgroundColor: Color,
) {
    // A null modifier falls back to an empty one; the box fills its slot and paints the background
    // across it.
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(placeholderBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // With no size modifier, the painter keeps its intrinsic size in the center rather than
        // stretching.
        Image(painter = painter, contentDescription = null)
    }
}
