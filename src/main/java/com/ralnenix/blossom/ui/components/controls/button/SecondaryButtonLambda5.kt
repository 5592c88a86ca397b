/*
 * Builds a medium secondary button from a SecondaryButtonMSpec by calling the generic ButtonM,
 * mirroring the extra-small variant's colours and border. Enabled buttons use the secondary
 * background with primary100 content; disabled ones use the secondary disabled background with the
 * disabled text colour.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.blossom.ui.components.controls.button.ButtonM

import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.theme.colors

/**
 * Both the colour choice and borderStroke(spec.enabled).value depend on spec.enabled, while the
 * shape is taken straight from the spec.
 */
internal val SecondaryButtonLambda5: @Composable CatalogScope.(
    spec: SecondaryButtonMSpec
    ) -> Unit = { spec ->
    ButtonM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor =           colors.background.button.secondaryDefault,
            contentColor =              colors.primary.primary100,
            disabledBackgroundColor =   colors.background.button.secondaryDisabled,
            disabledContentColor =      colors.text.disabled
        ),
        border = borderStroke(spec.enabled).value,
        shape = spec.shape
    )
}
