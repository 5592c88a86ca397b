/*
 * Draws the campaign screen as layers stacked in one full-size Box, where each later child draws
 * over the earlier ones: the deals list, then the game, then the onboarding and finally the legal
 * sheet. Which layers appear depends only on the flags and text in the state, and every user
 * action goes straight up through the callbacks.
 */
package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.deals.ui.DealsContract
import com.ralnenix.blossom.deals.ui.screens.assets.asset
import com.ralnenix.blossom.deals.ui.screens.deal.Deals
import com.ralnenix.blossom.deals.ui.screens.deal.LegalModalSheet
import com.ralnenix.blossom.deals.ui.screens.game.Game
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
internal fun CatalogScope.Campaign(
    state: DealsContract.State.Campaign,
    onOnboardingFinished: () -> Unit,
    onGameFinished: () -> Unit,
    onDealSelected: (Deal) -> Unit,
    onLegalClick: (Deal, String) -> Unit,
    onLegalClose: () -> Unit,
    onLegalLink: (String) -> Unit,
    onCopyCode: (String) -> Unit,
    onSwipe: () -> Unit
) {
    Box(
        Modifier.fillMaxSize(),
        Alignment.TopStart
    ) {
        // The deals, game and onboarding layers each fade in and out on their own flag, so more
        // than one can be visible at once, with the later layer covering the earlier.
        AnimatedVisibility(state.showDeals, enter = fadeIn(), exit = fadeOut()) {
            // The deals use the first game background image as their backdrop, which is null when
            // that list is absent or empty, and a missing deals list is passed on as an empty one.
            Deals(
                Modifier.asset(state.campaign.game.background?.firstOrNull()),
                state.campaign.deals.items.orEmpty(),
                endDate = state.campaign.deals.endDate,
                onDealSelected = onDealSelected,
                onLegalClick = onLegalClick,
                onCopyCode = onCopyCode,
                onSwipe = onSwipe
            )
        }

        AnimatedVisibility(state.showGame, enter = fadeIn(), exit = fadeOut()) {
            Game(game = state.campaign.game, onGameFinished = onGameFinished)
        }

        // The onboarding is only shown when the game provides onboarding content
        val onboardingContent = state.campaign.game.onboarding?.content
        // Visible only when the flag is set and the content is non-null, and the `!!` below leans
        // on that check.
        AnimatedVisibility(
            state.showOnboarding && onboardingContent != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Onboarding(content = onboardingContent!!, onFinished = onOnboardingFinished)
        }

        // showLegalText carries the text itself rather than a flag, so a null, empty or
        // whitespace-only value hides the sheet; the sheet appears without a fade and, drawn last,
        // sits above every other layer.
        val legalText = state.showLegalText
        if (!legalText.isNullOrBlank()) {
            LegalModalSheet(legalText, onLegalClose, onLegalLink, state.legalHeadline)
        }
    }
}
