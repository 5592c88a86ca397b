/*
 * Draws a three-way segmented control for choosing an underbust fit (TIGHT, OK, WIDE) inside one
 * rounded border. The control is stateless. The caller passes the current fit, each segment
 * compares it with its own value to decide whether to highlight, and a tap only reports that
 * segment's value through onFitSelection. The highlight therefore moves only when the caller
 * recomposes with a new fit.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Modifier order matters here. The outer padding sits outside the border. The 40dp height and full
 * width apply to the bordered box, and the final 2dp padding insets the segments so they don't
 * cover the border line.
 */
@Composable
fun RowFitSelector(onFitSelection: (BraFit) -> Unit, fit: BraFit) {
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .border(
                width = 1.dp,
                color = Theme.colors.primary.primary100,
                RoundedCornerShape(8.dp)
            )
            .height(40.dp)
            .fillMaxWidth()
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Segments and dividers alternate in a fixed order. The shape logic below assumes TIGHT is
        // leftmost and WIDE is rightmost.
        RowFitSelectorElement(onFitSelection = onFitSelection, fit = fit, braFit = BraFit.TIGHT)
        RowFitSelectorDivider()
        RowFitSelectorElement(onFitSelection = onFitSelection, fit = fit, braFit = BraFit.OK)
        RowFitSelectorDivider()
        RowFitSelectorElement(onFitSelection = onFitSelection, fit = fit, braFit = BraFit.WIDE)
    }
}

/**
 * The divider is 1dp wide and takes the full 36dp inner height (40 minus 2dp inset on each side).
 * Its 8dp top and bottom padding leave a visible 20dp line.
 */
@Composable
fun RowFitSelectorDivider() {
    Divider(
        modifier = Modifier
            .width(1.dp)
            .fillMaxHeight()
            .padding(top = 8.dp, bottom = 8.dp),
        color = Theme.colors.background.background40
    )
}

@Composable
fun RowScope.RowFitSelectorElement(onFitSelection: (BraFit) -> Unit, fit: BraFit, braFit: BraFit) {
    // Only the outer corners of the end segments are rounded more (7dp), so they follow the
    // border's 8dp rounding. Inner corners stay at 2dp.
    val shape = when (braFit) {
        BraFit.TIGHT -> RoundedCornerShape(topStart = 7.dp, bottomStart = 7.dp, topEnd = 2.dp, bottomEnd =  2.dp)
        BraFit.OK -> RoundedCornerShape(2.dp)
        BraFit.WIDE -> RoundedCornerShape(topEnd = 7.dp, bottomEnd = 7.dp, topStart = 2.dp, bottomStart = 2.dp)
    }
    // The weight gives each of the three segments an equal share of the width left over after the
    // two 1dp dividers.
    val modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .weight(1f, true)
    // Since fit holds a single value, exactly one segment gets the filled style and the others
    // stay transparent.
    val colors = if (fit == braFit)
        ButtonDefaults.buttonColors(
            containerColor = Theme.colors.primary.primary100,
            contentColor = Color.White
        )
    else
        ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Theme.colors.primary.primary100
        )

    Button(
        onClick = {
            onFitSelection(braFit)
        },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        // Because this when is used as a value, it must cover every BraFit case, just like the
        // shape choice above.
        val content = when (braFit) {
            BraFit.TIGHT -> stringResource(id = R.string.braFittingGuide_underBustFit_tight)
            BraFit.OK -> stringResource(id = R.string.braFittingGuide_underBustFit_well)
            BraFit.WIDE -> stringResource(id = R.string.braFittingGuide_underBustFit_loose)
        }
        Text(
            text = content,
            style = Theme.typography.copy.s
        )
    }
}
