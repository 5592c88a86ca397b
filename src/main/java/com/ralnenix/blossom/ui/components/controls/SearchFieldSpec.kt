/*
 * Holds the label, tap handler and outer modifier that the search bar entry reads.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

public class SearchFieldSpec(public val text: String, public val onClick: () -> Unit, public val modifier: Modifier = Modifier.Companion) : ComposableSpec
