/*
 * Shows a fixed, enabled SecondaryButtonM catalog sample with no icon or text style, a fully
 * rounded shape and a no-op click.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Apart from its name, this differs from SecondaryButtonLambda11 only in passing enabled = true.
 */
internal val SecondaryButtonLambda10: @Composable CatalogScope.() -> Unit = { SecondaryButtonM(onClick = {}, modifier = Modifier, icon = null, enabled = true, textStyle = null, shape = Theme.getFullRoundedShape()) }
