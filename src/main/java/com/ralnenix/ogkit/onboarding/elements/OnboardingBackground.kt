package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/**
 * The background behind the onboarding screen, drawn by the element catalog.
 */
class OnboardingBackgroundSpec(
    val modifier: Modifier,
    val images: List<AssetDefinition>,
) : ComposableSpec

/**
 * Draws the onboarding background; [images] default to the theme's onboarding background images.
 */
@Composable
fun CatalogScope.OnboardingBackground(
    modifier: Modifier = Modifier,
    images: List<AssetDefinition>? = null,
) = retrieve(
    OnboardingBackgroundSpec(
        modifier = modifier,
        images = images ?: LocalOGAssets.current.illustrations.onboarding.backgroundImages,
    ),
)

/**
 * Default drawing of [OnboardingBackgroundSpec].
 */
internal val onboardingBackground: @Composable CatalogScope.(OnboardingBackgroundSpec) -> Unit = { spec ->
    OGKitOnboardingBackground(modifier = spec.modifier, images = spec.images)
}

/**
 * Fills [modifier]'s bounds with the first of [images], cropped; nothing is drawn for an empty list.
 */
@Composable
fun OGKitOnboardingBackground(modifier: Modifier, images: List<AssetDefinition>) {
    val image = images.firstOrNull() ?: return
    Image(
        painter = image.getPainter(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
