/*
 * Draws a pill-shaped handle holding an up and a down chevron side by side, with 6 dp of padding
 * above and below.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Grabber(modifier: Modifier = Modifier) =
    Surface(shape = RoundedCornerShape(Theme.dimensions.shape.full), color = Theme.colors.background.background20, modifier = modifier.padding(top = 6.dp, bottom = 6.dp)) {
        Row {
            // Both chevrons are decorative: a null contentDescription keeps them out of
            // accessibility output, and they share one tint.
            Icon(painter = Theme.assets.__16x16.chevronUp.primary.painter, contentDescription = null, tint = Theme.colors.background.background60)

            Icon(painter = Theme.assets.__16x16.chevronDown.primary.painter, contentDescription = null, tint = Theme.colors.background.background60)
        }
    }
