/*
 * Makes the country indicator a catalog element and gives it a default look.
 * OnboardingLocaleIndicator packs its arguments into a spec for retrieve.
 * onboardingLocaleIndicator draws that spec as a Row holding the flag, an 8 dp gap and the text.
 * The modifiers apply in order: the rounded clip also cuts the rectangular background to the pill
 * shape. The padding comes after clickable, so the padded margin is part of the tap area.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The current country's flag and name on the onboarding screen; a click opens the country
 * selection.
 */
class OnboardingLocaleIndicatorSpec(
    val modifier: Modifier,
    val text: String,
    val imagePainter: Painter,
    val onClick: () -> Unit,
) : ComposableSpec

/**
 * Wraps the arguments unchanged in an OnboardingLocaleIndicatorSpec, so the drawing registered for
 * that spec decides how it looks.
 */
@Composable
fun CatalogScope.OnboardingLocaleIndicator(
    text: String,
    imagePainter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = retrieve(OnboardingLocaleIndicatorSpec(modifier, text, imagePainter, onClick))

/**
 * Default drawing of [OnboardingLocaleIndicatorSpec]: a rounded, translucent pill.
 */
internal val onboardingLocaleIndicator: @Composable CatalogScope.(OnboardingLocaleIndicatorSpec) -> Unit = { spec ->
    val colors = LocalOGColors.current
    // Clipping before clickable keeps the ripple inside the rounded shape.
    Row(
        modifier = spec.modifier
            .clip(RoundedCornerShape(28.dp))
            .clickable(onClick = spec.onClick)
            .background(color = colors.background.background100_15, shape = RectangleShape)
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag has no description; the name beside it is the readable label of the clickable
        // row.
        Image(painter = spec.imagePainter, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // Only the text gets the section style; any colour the style leaves unset comes from
        // LocalContentColor.
        ProvideTextStyle(value = LocalOGTypography.current.section) {
            Text(text = spec.text)
        }
    }
}
