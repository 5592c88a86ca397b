package com.ralnenix.ogkit.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * The illustration of the app update screen, drawn by the element catalog.
 */
class ForceUpdateIconSpec(val modifier: Modifier) : ComposableSpec

@Composable
fun CatalogScope.ForceUpdateIcon(modifier: Modifier = Modifier) = retrieve(ForceUpdateIconSpec(modifier))
