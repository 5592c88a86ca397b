/*
 * Runs a multi-step bra fitting guide as a Compose fragment: it reads state from a Koin-provided
 * view model, draws the screen that matches the current state, and turns every user action into a
 * contract Event passed to onEvent. System back presses also become Back events instead of the
 * default back handling. One-shot effects are collected for as long as Content stays in
 * composition, and Close finishes the host activity. Content also makes both system bars
 * transparent, picks their icon contrast from theme colors, and reports a screen view for each
 * Step state.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.blossom.brafittingguide.ui.components.BraCategoryScreen
import com.ralnenix.blossom.brafittingguide.ui.components.BraFitRecommendationScreen
import com.ralnenix.blossom.brafittingguide.ui.components.FitScreen
import com.ralnenix.blossom.brafittingguide.ui.components.SizeSelectionScreen
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BraFittingGuideFragment : ComposeFragment() {

    /**
     * The Koin viewModel delegate creates the view model lazily on first access and scopes it to
     * this fragment, so its state is kept across recompositions.
     */
    private val braFittingGuideViewModel: BraFittingGuideViewModel by viewModel()

    /**
     * The Nothing return type means this collect never completes normally; it runs until the
     * calling coroutine is cancelled.
     */
    private suspend fun handleEffect(): Nothing = braFittingGuideViewModel.effect.collect {
        when (it) {
            // requireActivity throws if the fragment is not attached, and finishing the activity
            // closes the whole guide, not just this fragment.
            BraFittingGuideContract.Effect.Close -> requireActivity().finish()
        }
    }

    // Routes system back presses to onBack while this composable is in composition.
    @Composable
    private fun BackNavigationHandler(onBack: () -> Unit) {
        // With no dispatcher owner in composition this is null, no callback is registered, and
        // back presses are not intercepted.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // remember keeps one callback instance across recompositions, so it is not registered
        // again each time; it keeps the onBack from the first composition.
        val backCallback = remember {
            // Created enabled, so as the most recently added enabled callback it handles back
            // before any earlier ones on the same dispatcher.
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBack()
            }
        }
        // Keyed on the dispatcher: if it changes, onDispose removes the old registration and the
        // callback is added to the new dispatcher.
        DisposableEffect(onBackPressedDispatcher) {
            onBackPressedDispatcher?.addCallback(backCallback)
            // Removing the callback stops back presses from reaching the view model once the
            // handler leaves composition.
            onDispose { backCallback.remove() }
        }
    }

    @Composable
    override fun Content(scope: CatalogScope) {
        // Each new state value recomposes Content and selects the branch below.
        val state by braFittingGuideViewModel.state.collectAsState()
        BackNavigationHandler { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) }

        // Both bar settings run on every recomposition of Content.
        val systemUiController = rememberSystemUiController()
        // A luminance above 0.5 counts as a light color and requests dark icons: a white top bar
        // (1.0) gets dark icons, a black one (0.0) gets light icons.
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = Theme.colors.background.bar.topAppBar.luminance() > 0.5f,
        )
        // Navigation bar icon contrast follows the primary button color rather than a background
        // color.
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = Theme.colors.background.button.primaryDefault.luminance() > 0.5f,
        )

        // The Unit key starts the collection once when Content enters composition and cancels it
        // when Content leaves, so effects are handled only while the guide is shown.
        LaunchedEffect(Unit) { handleEffect() }

        // Only Step states send a screen view, tagged with the step number; Start and Error send
        // none. The explicit cast is needed because a delegated property cannot be smart cast.
        if (state is BraFittingGuideContract.State.Step) {
            TrackEvent(View.Screen.BraFittingGuideStep((state as BraFittingGuideContract.State.Step).number))
        }

        // The state is copied into a local so each branch gets a smart cast. Start draws nothing.
        when (val localState = state) {
            is BraFittingGuideContract.State.Start -> Unit
            is BraFittingGuideContract.State.Step.SizeSelection -> SizeSelectionScreen(
                bfgScope = scope,
                state = localState,
                onUnderbustChange = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.UnderBustSizeChange(it)) },
                onCupChange = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.CupSizeChange(it)) },
                onMeasureButtonClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.MeasureButtonClick) },
                doNext = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Next) },
                onBack = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
            )
            is BraFittingGuideContract.State.Step.UnderBustFit -> FitScreen(
                scope = scope,
                state = localState,
                onFitSelection = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.UnderBustFitChange(it)) },
                doNext = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Next) },
                onBack = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
                onInfoClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.InfoClick) },
            )
            is BraFittingGuideContract.State.Step.CupFit -> FitScreen(
                scope = scope,
                state = localState,
                onFitSelection = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.CupFitChange(it)) },
                doNext = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Next) },
                onBack = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
                onInfoClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.InfoClick) },
            )
            is BraFittingGuideContract.State.Step.Category -> BraCategoryScreen(
                scope = scope,
                category = localState,
                onCategorySelection = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.CategoryChange(it)) },
                doNext = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Next) },
                onBack = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
            )
            is BraFittingGuideContract.State.Step.Recommendation -> scope.BraFitRecommendationScreen(
                state = localState,
                onBack = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Back) },
                onClose = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
                onLoadUrl = { url, type -> braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.LoadUrl(url, type)) },
                onFindStore = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.StoreFinder) },
                onInfoClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.InfoClick) },
            )
            is BraFittingGuideContract.State.Error -> scope.ErrorScreen(
                errorType = ErrorType.GENERIC,
                onRetryClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Retry) },
                showClose = true,
                onCloseClick = { braFittingGuideViewModel.onEvent(BraFittingGuideContract.Event.Close) },
            )
        }
    }
}
