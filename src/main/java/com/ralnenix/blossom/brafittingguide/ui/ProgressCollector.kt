/*
 * Maps each selection progress emission onto the guide's state. In Start, or in Error wrapping
 * Start, the first initialized progress loads config and opens SizeSelection, adding size
 * suggestions only if the config loaded. In a fit, size or category step it copies the matching
 * progress fields, so edits saved by onEvent show up on screen. Recommendation and other Error
 * states are left unchanged.
 */
package com.ralnenix.blossom.brafittingguide.ui

import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.State
import com.ralnenix.ogkit.base.resilience.Either

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val model: BraFittingGuideViewModel) :
    FlowCollector<SelectionProgress> {
    override suspend fun emit(progress: SelectionProgress) {
        val state = model.state.value
        val newState: State = if (state is State.Error) {
            if (state.previousState == State.Start) {
                // Here config is fetched before checking whether progress is initialized, unlike
                // the Start branch below.
                val configResult = model.braFittingGuideRepository.getConfig(forceRefresh = false)
                if (progress != SelectionProgress.uninitialized) {
                    State.Step.SizeSelection(
                        underBustSize = progress.underbustSize,
                        cupSize = progress.cupSize,
                        sizeSuggestions =
                            if (configResult is Either.Success) configResult.value else null,
                    )
                } else {
                    state
                }
            } else {
                state
            }
        } else if (state == State.Start) {
            if (progress != SelectionProgress.uninitialized) {
                val configResult = model.braFittingGuideRepository.getConfig(forceRefresh = false)
                State.Step.SizeSelection(
                    underBustSize = progress.underbustSize,
                    cupSize = progress.cupSize,
                    sizeSuggestions = if (configResult is Either.Success) configResult.value else null,
                )
            } else {
                state
            }
        } else if (state is State.Step.Recommendation) {
            state
        } else if (state is State.Step.Category) {
            // Each step copies only its own fields; for example CupFit takes progress.cupFit and
            // ignores category or sizes.
            state.copy(category = progress.category)
        } else if (state is State.Step.CupFit) {
            state.copy(cupFit = progress.cupFit)
        } else if (state is State.Step.UnderBustFit) {
            state.copy(underbustFit = progress.underbustFit)
        } else if (state is State.Step.SizeSelection) {
            state.copy(underBustSize = progress.underbustSize, cupSize = progress.cupSize)
        } else {
            throw NoWhenBranchMatchedException()
        }
        // The state is written on every emission, even when newState is the state read above.
        model.updateState { newState }
    }
}
