/*
 * Each function wraps a secondary-button variant as a CatalogScope extension: it packs its
 * arguments into a size-specific spec and returns whatever retrieve returns for it. Default text
 * styles read LocalOGTypography.current, so they resolve in the caller's composition. borderStroke
 * is separate: it picks a 2 dp outline color from the current palette based on the enabled state.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The only secondary variant whose label comes from the caller; icon, enabled and shape have
 * defaults, so text and onClick are enough to call it.
 */
@Composable
fun CatalogScope.SecondaryButtonFullwidthM(
    text : String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled : Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.fullRoundedShape,
) = retrieve(
    spec = SecondaryButtonFullwidthMSpec(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        textStyle = textStyle,
        shape = shape
    ),
)

/**
 * The label is fixed to "Secondary Button", and every parameter except textStyle must be passed
 * explicitly.
 */
@Composable
fun CatalogScope.SecondaryButtonM(
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape,
) =retrieve(
    spec = SecondaryButtonMSpec(
        text = "Secondary Button",
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        textStyle = textStyle,
        shape = shape
    ),
)

/**
 * Same shape as SecondaryButtonM, but it defaults to the smaller S label style and builds an XS
 * spec.
 */
@Composable
fun CatalogScope.SecondaryButtonXS(
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape,
) = retrieve(
    spec = SecondaryButtonXSSpec(
        text = "Secondary Button",
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        textStyle = textStyle,
        shape = shape
    ),
)

@Composable
fun borderStroke(
    enabled: Boolean,
): State<BorderStroke> {
    val ogColors = LocalOGColors.current
    val stroke = when {
        enabled -> BorderStroke(2.dp, SolidColor(ogColors.primary.primary100))
        else -> BorderStroke(2.dp, SolidColor(ogColors.primary.primary50))
        }
    // rememberUpdatedState keeps one State instance across recompositions and writes the newest
    // stroke into it, so a holder of the State sees primary50 replace primary100 when enabled
    // turns false.
    return rememberUpdatedState(stroke)
}
