/*
 * Builds an extra-small secondary button from a SecondaryButtonXSSpec by calling the generic
 * ButtonXS with secondary colours, a border and the spec's shape. ButtonDefaults.buttonColors
 * holds separate enabled and disabled colour pairs, and the button picks one pair by spec.enabled.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.blossom.ui.components.controls.button.ButtonXS

import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.theme.colors

/**
 * The border comes from borderStroke(spec.enabled).value, so the same enabled flag drives both the
 * colour pair and the stroke.
 */
internal val SecondaryButtonLambda4: @Composable CatalogScope.(
    spec: SecondaryButtonXSSpec
    ) -> Unit = { spec ->
    ButtonXS(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor =   colors.background.button.secondaryDefault,
            contentColor =      colors.primary.primary100,
            disabledBackgroundColor =   colors.background.button.secondaryDisabled,
            disabledContentColor =      colors.text.disabled
        ),
        border = borderStroke(spec.enabled).value,
        shape = spec.shape
    )
}
