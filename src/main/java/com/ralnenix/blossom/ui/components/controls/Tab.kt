/*
 * Draws one tab of a tab row as a fixed leading gap, a clickable label and an optional trailing
 * gap. A click calls onTabSelected first and then onCenterTab, and shows no press indication. When
 * the tab is selected, the label uses the primary text color and an outline is stroked under it in
 * the primary color. Otherwise the label is dimmed and the outline color is Color.Unspecified.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Tab(
    label: String,
    onCenterTab: () -> Unit,
    onTabSelected: () -> Unit,
    selected: Boolean,
    showSpacer: Boolean,
) {
    // This 16 dp gap is always emitted before the label. The trailing gap is emitted only when
    // showSpacer is true.
    Box(
        modifier = Modifier
            .width(16.dp)
            .wrapContentHeight(),
    )
    // remember keeps the same interaction source across recompositions. It is paired with
    // indication = null, so a press gives no ripple.
    val indicationInteractionSource = remember { MutableInteractionSource() }
    val borderColor =
        if (selected) {
            Theme.colors.primary.primary100
        } else {
            Color.Unspecified
        }
    Column(
        modifier =
            Modifier
                .wrapContentWidth()
                .clickable(
                    interactionSource = indicationInteractionSource,
                    indication = null,
                    onClick = {
                        onTabSelected()
                        onCenterTab()
                    },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = if (selected) Theme.colors.text.primary else Theme.colors.text.black60,
            style = Theme.typography.title.m,
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .drawWithContent {
                        drawContent()
                        // The outline's top edge sits at the label's bottom (y = size.height). It
                        // is maxDimension wide and half of minDimension tall. For a 120 by 40 px
                        // label, that is a 120 by 20 px outline stroked 3 px wide.
                        drawRoundRect(
                            borderColor,
                            cornerRadius = CornerRadius(2f, 2f),
                            size = Size(size.maxDimension, size.minDimension / 2),
                            topLeft = Offset(0f, size.height),
                            style = Stroke(3f),
                        )
                    },
        )
    }
    // When showSpacer is false, the next element follows the label directly.
    if (showSpacer) {
        Box(
            modifier = Modifier
                .width(16.dp)
                .wrapContentHeight(),
        )
    }
}
