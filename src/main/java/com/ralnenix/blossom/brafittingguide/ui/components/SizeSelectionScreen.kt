/*
 * Builds the size-selection step of the fitting guide as a Compose screen: a top bar, a title and
 * picture, two read-only sliders for underbust and cup size, a measure button and a bottom next
 * button. The screen holds no state of its own; it reads the current step state and sends every
 * action out through the callbacks it is given. Each slider position is an index into a suggestion
 * list from the state: toSliderValue turns the chosen size string into that index, and the slider
 * callbacks turn an index back into a string. BraSlider sizes its Material slider so that each
 * list entry lands on one tick.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import app.getOnLightTextColor

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.blossom.ui.components.elements.BlossomSpacer

/**
 * The CatalogScope is passed to TopBar and is the receiver that SecondaryButtonFullwidthM needs.
 */
@Composable
fun SizeSelectionScreen(
    bfgScope: CatalogScope,
    state: BraFittingGuideContract.State.Step.SizeSelection,
    onUnderbustChange: (String) -> Unit,
    onCupChange: (String) -> Unit,
    onMeasureButtonClick: () -> Unit,
    doNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // When sizeSuggestions is null, both lists are null, so each slider gets an empty list, zero
    // entries and a callback that does nothing.
    val underbustSizes = state.sizeSuggestions?.underbustSizes
    val cupSizes = state.sizeSuggestions?.cupSizes

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Theme.colors.background.background0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top Bar
        TopBar(bfgScope, false, onBack, onClose)
        Spacing(24.dp)

        Text(
            text = stringResource(id = R.string.braFittingGuide_sizeSelection_braCupSizeTitle),
            color = getOnLightTextColor(),
            style = Theme.typography.headline.l.emphasized
        )
        Spacing()
        Image(
            painter = Theme.assets.bfg.step01.painter,
            contentDescription = stringResource(id = R.string.braFittingGuide_sizeSelection_contentDescription_sizeSelectionImage)
        )
        Spacing()

        // For each slider the value is the chosen size's index and steps is the entry count. The
        // callback truncates the float to an Int and forwards the entry at that index only when it
        // exists. For example, with sizes ["70","75","80"] and "75" chosen, the value is 1f and
        // steps is 3. remember is keyed on both the callback and the list, so the lambda is
        // rebuilt when either one changes.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp
            )
        ) {
            // Underbust size slider
            UnderbustSizeBraSlider(
                value = toSliderValue(state.underBustSize, underbustSizes ?: emptyList()),
                steps = underbustSizes?.size ?: 0,
                onValueChange = remember(onUnderbustChange, underbustSizes) { { underbustSizes?.getOrNull(it.toInt())?.let(onUnderbustChange) } },
                text = state.underBustSize
            )
            // Same index mapping as the underbust slider, but over cupSizes and onCupChange.
            Spacing(24.dp)

            // Cup size slider
            CupSizeBraSlider(
                value = toSliderValue(state.cupSize, cupSizes ?: emptyList()),
                steps = cupSizes?.size ?: 0,
                onValueChange = remember(onCupChange, cupSizes) { { cupSizes?.getOrNull(it.toInt())?.let(onCupChange) } },
                text = state.cupSize
            )
            Spacing()

            // Size measurement button
            bfgScope.SecondaryButtonFullwidthM(
                stringResource(id = R.string.braFittingGuide_sizeSelection_title_buttonMeasure),
                remember(onMeasureButtonClick) { { onMeasureButtonClick() } }
            )
        }

        // The weighted spacer takes up all remaining height, which pushes the next-step button to
        // the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // Next Step Button
        SingleBottomButton(
            doNext,
            stringResource(id = R.string.braFittingGuide_sizeSelection_title_buttonNextStep)
        )
    }
}

/**
 * Here steps is the number of list entries, not the Material slider's count of steps between the
 * ends; the slider below converts it.
 */
@Composable
fun BraSlider(header: String, value: Float, onValueChange: (Float) -> Unit, steps: Int, text: String) {
    Text(
        text = header,
        modifier = Modifier.padding(bottom = 8.dp),
        color = getOnLightTextColor(),
        style = Theme.typography.title.m
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Range 0..n-1 with n-2 inner steps puts one tick on every entry: n=5 gives range 0..4 and
        // steps 3, so the stops are 0,1,2,3,4. With n of 0 or 1, both ends coerce to 0. Because
        // enabled is false, the user cannot drag it, and the position only follows the value
        // passed in.
        Slider(
            modifier = Modifier.weight(1f),
            value = value,
            onValueChange = onValueChange,
            enabled = false,
            valueRange = 0f..(steps - 1).coerceAtLeast(0).toFloat(),
            steps = (steps - 2).coerceAtLeast(0),
            colors = SliderDefaults.colors(
                thumbColor = Theme.colors.primary.primary100,
                activeTrackColor = Theme.colors.primary.primary100,
                activeTickColor = Theme.colors.primary.primary50,
                inactiveTrackColor = Theme.colors.primary.primary50,
                inactiveTickColor = Theme.colors.primary.primary100,
            )
        )
        // The minimum width keeps short size labels from shrinking this column.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                )
                .widthIn(min = 24.dp),
            text = text,
            color = getOnLightTextColor(),
            style = Theme.typography.copy.l
        )
    }
}

/**
 * Adds the underbust header text and leaves the rest to BraSlider.
 */
@Composable
private fun UnderbustSizeBraSlider(value: Float, steps: Int, onValueChange: (Float) -> Unit, text: String) = BraSlider(stringResource(id = R.string.braFittingGuide_sizeSelection_underbustSize), value, onValueChange, steps, text)

@Composable
private fun CupSizeBraSlider(value: Float, steps: Int, onValueChange: (Float) -> Unit, text: String) = BraSlider(stringResource(id = R.string.braFittingGuide_sizeSelection_cupSize), value, onValueChange, steps, text)

/**
 * A transparent vertical gap that is 32dp unless a height is given.
 */
@Composable
private fun Spacing(verticalSpace: Dp = 32.dp) {
    BlossomSpacer(
        Modifier
            .height(verticalSpace)
            .background(color = Color.Transparent)
    )
}

/**
 * Returns the index of size in list as a float, or 0f when the list is empty or lacks size. For
 * example, ("B", ["A","B","C"]) gives 1f and ("D", ["A","B","C"]) gives 0f.
 */
fun toSliderValue(size: String, list: List<String>): Float {
    return if (list.isNotEmpty() && list.contains(size)) list.indexOf(size).toFloat() else 0f
}
