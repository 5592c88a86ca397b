/*
 * Shows the disabled variant of the labelled full-width secondary button, otherwise matching
 * SecondaryButtonLambda2.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * With enabled = false, the empty onClick and the omitted textStyle leave only the disabled look
 * to see.
 */
internal val SecondaryButtonLambda3: @Composable CatalogScope.() -> Unit = { SecondaryButtonFullwidthM(text = "Secondary Button", onClick = {}, modifier = Modifier, icon = null, enabled = false, shape = Theme.fullRoundedShape) }
