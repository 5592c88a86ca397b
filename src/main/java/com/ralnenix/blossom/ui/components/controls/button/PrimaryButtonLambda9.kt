/*
 * Renders one fixed catalog sample of PrimaryButtonXS: disabled, with no icon, text style or click
 * action, and a fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val PrimaryButtonLambda9: @Composable CatalogScope.() -> Unit =  { PrimaryButtonXS(onClick = {}, modifier = Modifier, icon = null, enabled = false, textStyle = null, shape = Theme.getFullRoundedShape()) }
