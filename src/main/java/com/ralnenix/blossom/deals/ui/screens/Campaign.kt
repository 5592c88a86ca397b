/*
 * Builds the campaign screen from a single immutable state as stacked layers in one Box: the deals
 * list at the bottom, then the game, then onboarding, with the legal sheet on top. Later children
 * draw above earlier ones, so this order decides what covers what. Each layer except the legal
 * sheet fades in and out on its own flag in the state. User events go straight to the caller's
 * callbacks, which are expected to produce the next state.
 */
package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.deals.ui.DealsContract
import com.ralnenix.blossom.deals.ui.screens.deal.Deals
import com.ralnenix.blossom.deals.ui.screens.deal.LegalModalSheet
import com.ralnenix.blossom.deals.ui.screens.game.Game
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.Campaign(
  state: DealsContract.State.Campaign,
  onOnboardingFinished: () -> Unit,
  onGameFinished: () -> Unit,
  onAccessibilityOptionClick: (DealsContract.State.Campaign) -> Unit,
  onDealSelected: (Deal) -> Unit,
  onLegalClick: (String) -> Unit,
  onLegalClose: () -> Unit,
  onLegalLink: (Link) -> Unit,
  onCopyCode: (Deal) -> Unit,
  onSwipe: () -> Unit,
  onSheetDismiss: () -> Unit,
  onMotionSwitchClick: (Boolean) -> Unit
) {
  // Marking the Box as a traversal group with index 1f makes accessibility services read its
  // children together, ordered against sibling groups.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .semantics { isTraversalGroup = true; traversalIndex = 1f },
    contentAlignment = Alignment.TopStart
  ) {
    AnimatedVisibility(visible = state.showDeals, enter = fadeIn(), exit = fadeOut()) {
      Deals(
        modifier = Modifier
          .let {
            /* In case we have a game shown the background may be blurred*/
            if (state.showGame) {
              val background = state.campaign.game.background
              // Only the first background asset is checked. A list starting with Asset.Filter.Blur
              // blurs the deals by 64dp, while a null or empty list leaves them sharp. In both
              // cases the deals are hidden from accessibility.
              val backgroundImage = background?.firstOrNull()
              (if (backgroundImage is Asset.Filter.Blur) it.blur(64.dp) else it)
                /* Background behind the game should not be focused*/
                .clearAndSetSemantics { hideFromAccessibility() }
            } else it
          },
        dealContent = state.campaign.deals.items ?: emptyList(),
        endDateTitle = state.campaign.deals.endDateTitle.value,
        endDate = state.campaign.deals.endDate,
        onDealSelected = onDealSelected,
        onLegalClick = onLegalClick,
        onCopyCode = onCopyCode,
        onSwipe = onSwipe,
        motionOptions = MotionOptions(state.shouldShowBottomSheet, state.motionEnabled),
        onSheetDismiss = onSheetDismiss,
        onMotionClick = onMotionSwitchClick,
        /* In case we have a game shown the background should not be focused*/
        enabled = !state.showGame
      )
    }
    // Drawn after Deals, so the game covers the list. Deals gets enabled = false at the same time
    // so it cannot be used underneath.
    AnimatedVisibility(visible = state.showGame, enter = fadeIn(), exit = fadeOut()) {
      Game(
        state.campaign.game,
        onGameFinished,
        remember(onAccessibilityOptionClick, state) {
          {
            // Remembered with state as a key, so the lambda is rebuilt on each new state and
            // always reports the current one, not a stale capture.
            onAccessibilityOptionClick(state)
          }
        }
      )
    }
    // Content is read outside AnimatedVisibility so it can gate visibility. The let below still
    // guards the null case, for example when content becomes null while the layer is fading out.
    val content = state.campaign.game.onboarding?.content
    AnimatedVisibility(
      visible = state.showOnboarding && content != null,
      enter = fadeIn(),
      exit = fadeOut()
    ) {
      content?.let { Onboarding(it, onOnboardingFinished) }
    }
    // Null, empty or whitespace-only text hides the legal sheet, which appears and disappears
    // without animation.
    if (!state.showLegalText.isNullOrBlank()) {
      LegalModalSheet(
        text = state.showLegalText,
        headline = state.legalHeadline,
        onClose = onLegalClose,
        onLinkClick = onLegalLink
      )
    }
  }
}
