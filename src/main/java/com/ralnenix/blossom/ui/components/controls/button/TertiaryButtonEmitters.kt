package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/** Renders an XS tertiary button from its catalog spec. */
internal val tertiaryButtonXSEmitter: @Composable CatalogScope.(TertiaryButtonXSSpec) -> Unit = { spec ->
    val colors = LocalOGColors.current
    ButtonXS(
        spec.text,
        spec.onClick,
        spec.modifier,
        spec.icon,
        spec.enabled,
        ButtonDefaults.textButtonColors(contentColor = colors.text.ondark, disabledContentColor = colors.text.disabled),
        null,
        spec.textStyle,
        spec.shape,
    )
}

/** Renders an M tertiary button from its catalog spec. */
internal val tertiaryButtonMEmitter: @Composable CatalogScope.(TertiaryButtonMSpec) -> Unit = { spec ->
    val colors = LocalOGColors.current
    ButtonM(
        spec.text,
        spec.onClick,
        spec.modifier,
        spec.icon,
        spec.enabled,
        ButtonDefaults.textButtonColors(contentColor = colors.text.ondark, disabledContentColor = colors.text.disabled),
        null,
        spec.textStyle,
        spec.shape,
    )
}

/** Renders a full-width M tertiary button from its catalog spec. */
internal val tertiaryButtonFullwidthMEmitter: @Composable CatalogScope.(TertiaryButtonFullwidthMSpec) -> Unit = { spec ->
    val colors = LocalOGColors.current
    ButtonFullwidthM(
        spec.text,
        spec.onClick,
        spec.modifier,
        spec.icon,
        spec.enabled,
        ButtonDefaults.textButtonColors(contentColor = colors.text.ondark, disabledContentColor = colors.text.disabled),
        null,
        spec.textStyle,
        spec.shape,
    )
}
