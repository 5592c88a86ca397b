/*
 * Shows the result step of the bra fitting guide: a title, an animated graphic with the computed
 * size in a speech bubble, optional text, and bottom buttons chosen by product availability and
 * the store finder flag. The screen keeps one piece of local state, sheetOpen, which the info
 * button sets to true and the details sheet sets back to false when dismissed or closed. All other
 * actions leave through callbacks. Shop actions pass the recommendation's shopPath and a LoadType
 * to onLoadUrl; the store action calls onFindStore.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

import kotlinx.coroutines.launch

/**
 * Apart from sheet visibility, the caller owns all state, and every navigation action goes through
 * the callback parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.BraFitRecommendationScreen(
    state: BraFittingGuideContract.State.Step.Recommendation,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onLoadUrl: (urlPath: String, loadType: BraFittingGuideContract.LoadType) -> Unit,
    onFindStore: () -> Unit,
    onInfoClick: () -> Unit,
) {

    val result = state.recommendation
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // This flag decides whether ModalBottomSheet is in the composition at all, while
    // bottomSheetState only drives its show and hide animation. Because it uses plain remember and
    // not rememberSaveable, it is lost if the activity is recreated.
    val sheetOpen = remember { mutableStateOf(false) }

    OGKitScaffold(
        topBar = {
            TopBar(
                scope = this,
                onBack = onBack,
                onClose = onClose,
            )
        },
    ) {
        // ModalBottomSheet draws in its own popup window, so placing it in this Box does not move
        // or resize the Column below.
        Box {
            if (sheetOpen.value) {
                ModalBottomSheet(
                    onDismissRequest = { sheetOpen.value = false },
                    sheetState = bottomSheetState,
                    shape = RectangleShape,
                    containerColor = Theme.colors.background.background0,
                    content = {
                        ResultDetailsScreen(
                            onClose = remember(coroutineScope, bottomSheetState) {
                                {
                                    // The sheet animates out first, and only then is it removed
                                    // from the composition. Clearing sheetOpen before hide()
                                    // finished would drop the sheet at once, with no closing
                                    // animation.
                                    coroutineScope.launch {
                                        bottomSheetState.hide()
                                    }.invokeOnCompletion {
                                        sheetOpen.value = false
                                    }
                                }
                            },
                        )
                    },
                )

            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Theme.colors.background.background0, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This lambda notifies the caller first and then opens the sheet. Keying remember on
            // onInfoClick gives the graphic a stable callback across recompositions.
            val onInfo = remember(onInfoClick) { { onInfoClick.invoke(); sheetOpen.value = true } }
            Text(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.braFittingGuide_result_title),
                color = Theme.colors.text.onLight,
                style = Theme.typography.headline.l.emphasized,
                textAlign = TextAlign.Center,
            )
            // The order is graphic, then description, then buttons. The weighted Spacer inside the
            // description pushes the buttons to the bottom of the column.
            RecommendationGraphic(result, onInfo)
            RecommendationDescription(result)
            RecommendationButtons(result, onLoadUrl, state.shouldShowStoreFinderButton, onFindStore)
        }
    }
}

@Composable
private fun RecommendationButtons(
    result: BraFittingRecommendation,
    onLoadUrl: (urlPath: String, loadType: BraFittingGuideContract.LoadType) -> Unit,
    storeFinderEnabled: Boolean,
    onFindStore: () -> Unit,
) {
    // The branches are checked in order, so available products win over the store finder. For
    // example, with hasAvailableProducts true and storeFinderEnabled true, only the single
    // matching products button with LoadType.Recommendation appears.
    when {
        result.hasAvailableProducts -> {
            SingleBottomButton(
                onClick = remember(onLoadUrl, result) {
                    {
                        onLoadUrl.invoke(
                            result.shopPath,
                            BraFittingGuideContract.LoadType.Recommendation,
                        )
                    }
                },
                text = stringResource(R.string.braFittingGuide_result_show_matching_products),
            )
        }

        // This branch is reached only when there are no products. It shows two buttons: an
        // inspiration link using the same shopPath, and the store finder.
        storeFinderEnabled -> {
            DoubleBottomButton(
                leftText = stringResource(R.string.braFittingGuide_result_inspired),
                leftOnClick = remember(onLoadUrl, result) {
                    {
                        onLoadUrl.invoke(
                            result.shopPath,
                            BraFittingGuideContract.LoadType.Inspiration,
                        )
                    }
                },
                rightText = stringResource(R.string.braFittingGuide_result_store),
                rightOnClick = remember(onFindStore) { { onFindStore() } },
            )
        }

        else -> {
            // With no products and no store finder, only the inspiration button remains.
            SingleBottomButton(
                onClick = remember(onLoadUrl, result) {
                    {
                        onLoadUrl.invoke(
                            result.shopPath,
                            BraFittingGuideContract.LoadType.Inspiration,
                        )
                    }
                },
                text = stringResource(R.string.braFittingGuide_result_inspired),
            )
        }
    }
}

@Composable
private fun ColumnScope.RecommendationDescription(
    result: BraFittingRecommendation,
) {
    // The recommendation text is shown only when it is neither null nor empty.
    if (!result.recommendation.isNullOrEmpty()) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            text = result.recommendation.toString(),
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular,
            textAlign = TextAlign.Center,
        )
    }

    // Each branch below ends with or includes a weight(1f) Spacer, which fills the remaining
    // height so the buttons always sit at the bottom. Only one branch differs: when there is no
    // extra info and no products, an arrow image is drawn at the end edge just above the buttons.
    if (!result.additionalInfo.isNullOrEmpty()) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            text = result.additionalInfo,
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
    } else if (!result.hasAvailableProducts) {
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier
                .padding(end = 40.dp, bottom = 40.dp)
                .align(Alignment.End),
            painter = Theme.assets.bfg.arrow.painter,
            contentDescription = null, // decorative image
        )
    } else {
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun RecommendationGraphic(
    recommendation: BraFittingRecommendation,
    onInfoClick: () -> Unit,
) {
    // The outer Box takes the full width and adds padding. The inner Box is centred in it and
    // sizes itself to the animation, so its TopEnd and offset positions are relative to the
    // animation.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.align(Alignment.Center),
            contentAlignment = Alignment.TopStart,
        ) {
            BfgLottieAnimation(R.raw.bfg_result)

            // With empty content, this IconButton is an invisible tap target over the top-end
            // corner of the animation, and tapping it opens the details sheet.
            IconButton(
                onClick = onInfoClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 16.dp),
                content = {},
            )

            // The negative y offset lifts the speech bubble 62dp above the top of the animation's
            // box.
            Box(
                modifier = Modifier.offset(y = (-62).dp),
            ) {
                Image(
                    modifier = Modifier,
                    painter = Theme.assets.bfg.speachbubble.painter,
                    contentDescription = stringResource(id = R.string.braFittingGuide_result_contentDescription_mainImage),
                )
                // The size label is the underbust size, then a space, then the cup size. For
                // example, underbustSize 75 and cupSize B give "75 B", centred on the bubble
                // image.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "${recommendation.underbustSize} ${recommendation.cupSize}",
                    color = Theme.colors.text.onDark,
                    style = Theme.typography.headline.l.emphasized,
                )
            }
        }
    }
}
