/*
 * Draws full-width rectangular action buttons for the bottom of a screen, with colours and text
 * styles from Theme. BottomButton paints its own background behind a Material3 Button, so the
 * strip under the navigation bar inset matches the button's state. While loading, it swaps the
 * label for a spinner. SingleBottomButton forwards to it with a default modifier, and
 * DoubleBottomButton places two equal-width, never-loading copies side by side with a thin
 * divider.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

/**
 * modifier has no default here, so every caller must pass one; SingleBottomButton supplies a
 * default Modifier for callers that have none.
 */
@Composable
fun BottomButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    isLoading: Boolean = false
) {
    // The Box background also covers the navigation bar inset that the Button pads away, so that
    // strip takes the same colour as the button: the disabled colour while loading, the default
    // colour otherwise.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.background(
            color = if (isLoading) {
                Theme.colors.background.button.primaryDisabled
            } else {
                Theme.colors.background.button.primaryDefault
            },
            shape = RectangleShape
        )
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth(),
            enabled = !isLoading,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Theme.colors.background.button.primaryDefault,
                contentColor = Theme.colors.text.onPrimary,
                disabledContainerColor = Theme.colors.background.button.primaryDisabled
            ),
            contentPadding = ButtonDefaults.ContentPadding
        ) {
            // The spinner takes the same 16.dp padding as the label, so the button keeps a similar
            // height when it switches state.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(24.dp),
                    color = Theme.colors.text.onPrimary
                )
            } else {
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = Theme.typography.button.label.m
                )
            }
        }
    }
}

@Composable
fun SingleBottomButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    BottomButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        isLoading = isLoading
    )
}

@Composable
fun DoubleBottomButton(
    leftText: String,
    leftOnClick: () -> Unit,
    rightText: String,
    rightOnClick: () -> Unit
) {
    // IntrinsicSize.Max makes the Row as tall as its tallest child, so the Divider's fillMaxHeight
    // resolves to the buttons' height rather than an unbounded one.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .background(
                color = Theme.colors.background.button.primaryDefault,
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f on both buttons splits the width left after the 1.dp divider equally between
        // them.
        BottomButton(
            modifier = Modifier.weight(weight = 1f, fill = true),
            onClick = leftOnClick,
            text = leftText,
            isLoading = false
        )
        // navigationBarsPadding keeps the divider out of the bottom inset, so the line stops at
        // the button content while the Row background fills the strip below.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .navigationBarsPadding(),
            color = Theme.colors.background.button.secondaryDefault
        )
        BottomButton(
            modifier = Modifier.weight(weight = 1f, fill = true),
            onClick = rightOnClick,
            text = rightText,
            isLoading = false
        )
    }
}
