/*
 * Shows an enabled full-width secondary button labelled "Secondary Button", with no icon and a
 * fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Because textStyle is omitted, the call falls back to SecondaryButtonFullwidthM's own default for
 * it.
 */
internal val SecondaryButtonLambda2: @Composable CatalogScope.() -> Unit = { SecondaryButtonFullwidthM(text = "Secondary Button", onClick = {}, modifier = Modifier, icon = null, enabled = true, shape = Theme.fullRoundedShape) }
