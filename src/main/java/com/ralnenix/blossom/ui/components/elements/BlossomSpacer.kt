package com.ralnenix.blossom.ui.components.elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space of the size given by [modifier]. */
@Composable
fun BlossomSpacer(modifier: Modifier) {
    Spacer(modifier = modifier)
}
