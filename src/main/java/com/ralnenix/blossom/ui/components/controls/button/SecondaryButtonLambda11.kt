/*
 * Shows the disabled counterpart of the SecondaryButtonM sample, with no icon or text style and a
 * fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The empty click lambda is never meaningful here, because enabled is false.
 */
internal val SecondaryButtonLambda11: @Composable CatalogScope.() -> Unit = { SecondaryButtonM(onClick = {}, modifier = Modifier, icon = null, enabled = false, textStyle = null, shape = Theme.getFullRoundedShape()) }
