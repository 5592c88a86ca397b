/*
 * Renders one step of the bra fitting guide, either the underbust-band step or the cup step, from
 * a Step state. The state's subtype decides which title, animation and button text appear, and it
 * also supplies the fit that is currently selected. Fit picks and the next-step press are passed
 * straight to the caller's callbacks, so the shown fit changes only when a new state arrives. The
 * only state this screen keeps is a flag that shows the details bottom sheet, which opens from the
 * info button.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FitScreen(
    scope: CatalogScope,
    state: BraFittingGuideContract.State.Step,
    onFitSelection: (selectedFit: BraFit) -> Unit,
    doNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onInfoClick: () -> Unit
) {
    // Only one of the two flags can be true; if the state is another Step subtype, both are false
    // and the screen uses the underbust texts.
    val isUnderBustFit = state is BraFittingGuideContract.State.Step.UnderBustFit
    val isCupFit = !isUnderBustFit && state is BraFittingGuideContract.State.Step.CupFit

    // Any other Step subtype falls back to BraFit.OK, so the animation and selector show the OK
    // choice.
    val selectedFit = when {
        state is BraFittingGuideContract.State.Step.UnderBustFit -> state.underbustFit
        state is BraFittingGuideContract.State.Step.CupFit -> state.cupFit
        else -> BraFit.OK
    }

    // With partial expansion skipped, the sheet opens straight to full height, and hide() takes it
    // fully off screen.
    val infoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // This flag decides whether the sheet is in the composition at all; remember keeps it across
    // recompositions only.
    var showInfoSheet by remember { mutableStateOf(false) }

    Box {
        if (showInfoSheet) {
            // A swipe or scrim tap dismisses the sheet and clears the flag directly, with no extra
            // hide call.
            ModalBottomSheet(
                onDismissRequest = {
                    showInfoSheet = false
                },
                sheetState = infoSheetState,
                shape = RectangleShape,
                containerColor = Theme.colors.background.background0
            ) {
                scope.DetailsScreen(
                    isCup = isCupFit,
                    onClose = {
                        coroutineScope.launch {
                            // The hide animation runs first, and the sheet is removed only when it
                            // finishes, so the sheet slides out instead of vanishing.
                            infoSheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also runs if the hide is cancelled; this check
                            // keeps the sheet if it is still visible.
                            if (!infoSheetState.isVisible) {
                                showInfoSheet = false
                            }
                        }
                    }
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.background.background0, shape = RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBar(
                scope = scope,
                onBack = onBack,
                onClose = onClose
            )

            Text(
                text = if (isCupFit) {
                    stringResource(R.string.braFittingGuide_cupFit_cupFitTitle)
                } else {
                    stringResource(R.string.braFittingGuide_underBustFit_underBustFitTitle)
                },
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp),
                style = Theme.typography.headline.l.emphasized
            )
            Box {
                // isCupFit and selectedFit together pick one of six raw animations, three for each
                // step.
                BfgLottieAnimation(
                    animationRes = if (isCupFit) {
                        when (selectedFit) {
                            BraFit.TIGHT -> R.raw.cups_zu_klein
                            BraFit.OK -> R.raw.cups_sitzen_gut
                            BraFit.WIDE -> R.raw.cups_zu_gross
                        }
                    } else {
                        when (selectedFit) {
                            BraFit.TIGHT -> R.raw.unterbrustband_zu_eng
                            BraFit.OK -> R.raw.unterbrustband_sitzt_gut
                            BraFit.WIDE -> R.raw.unterbrustband_zu_lose
                        }
                    }
                )
                // Sits over the top-end corner of the animation. The caller is notified first,
                // then the sheet is opened.
                IconButton(
                    onClick = {
                        onInfoClick()
                        showInfoSheet = true
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 16.dp)
                ) {
                    DetailsIcon(Theme.colors.primary.primary100)
                }
            }

            // Shows selectedFit from the state and reports taps upward without storing them here.
            RowFitSelector(
                fit = selectedFit,
                onFitSelection = onFitSelection
            )

            // The weighted spacer takes the leftover height and pushes the button to the bottom of
            // the screen.
            Spacer(Modifier.weight(1f))
            // Only the label depends on the step; the same doNext callback runs for both steps.
            SingleBottomButton(
                text = if (isCupFit) {
                    stringResource(R.string.braFittingGuide_cupFit_title_buttonNextStep)
                } else {
                    stringResource(R.string.braFittingGuide_underBustFit_title_buttonNextStep)
                },
                onClick = doNext
            )
        }
    }
}
