/*
 * Wraps OGKit's PlaceholderAsyncImage with the app's theme defaults: the logo fallback as
 * placeholder and the theme's background10 color as placeholder background. Callers can replace
 * the placeholder painter but not that background.
 */
package com.ralnenix.blossom.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage as OGKitPlaceholderAsyncImage

/**
 * Loads the image at [url], showing the theme's fallback image while it loads or when it fails.
 */
@Composable
fun PlaceholderAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Painter = Theme.assets.logo.fallbackImage.painter,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The url goes in as the image model; alignment and content scale pass through unchanged.
    OGKitPlaceholderAsyncImage(
        model = url,
        modifier = modifier,
        placeholder = placeholder,
        placeholderBackground = Theme.colors.background.background10,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
    )
}
