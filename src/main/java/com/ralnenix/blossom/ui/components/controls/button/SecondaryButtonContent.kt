package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec

@Composable
internal fun SecondaryButtonContent(scope: CatalogScope, spec: SecondaryButtonSpec) {
    // Only text, click handler, icon and the enabled flag are forwarded, so the callee's defaults
    // supply everything else.
    scope.SecondaryButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        icon = spec.icon,
        enabled = spec.enabled
    )
}
