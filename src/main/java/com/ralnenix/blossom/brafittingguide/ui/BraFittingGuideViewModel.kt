/*
 * Runs a step-by-step bra fitting wizard: size selection, underbust fit, cup fit, category, then
 * recommendation. State.Error wraps the state in which a failure happened. User edits are not
 * written into state directly but saved to the repository's selection progress. The eagerly shared
 * progress flow then feeds ProgressCollector, which moves Start to SizeSelection once progress is
 * initialized and copies changed fields into the current step. Next and Back build the
 * neighbouring step from the latest progress and config. Closing, external links and the store
 * finder emit a Close effect and tracking events. Every event runs in its own coroutine on
 * viewModelScope.
 */
package com.ralnenix.blossom.brafittingguide.ui

import androidx.lifecycle.viewModelScope

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.Effect
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.Event
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.LoadType
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.State
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.State.Step
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.ExternalNavigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel

import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.navigation.navigate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch


import timber.log.Timber

class BraFittingGuideViewModel(
    internal val braFittingGuideRepository: BraFittingGuideRepository,
    internal val navigator: Navigator,
    internal val braFittingGuideFeatureConfigurationFlow: Flow<BraFittingGuideFeatureConfiguration>,
    internal val baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration>,
    internal val braFittingStoreFinderAction: BraFittingStoreFinderAction,
    private val ogTracking: OGTracking,
) :
    BaseViewModel<State, Effect>(
        State.Start
    ) {

    /**
     * Started eagerly so that .value always holds the latest progress for the synchronous reads in
     * Next and Back. The initial SelectionProgress.uninitialized is what ProgressCollector treats
     * as not ready, keeping the guide at Start.
     */
    internal val currentSelectedProgress = braFittingGuideRepository.getBfgSelectionProgress()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SelectionProgress.uninitialized
        )

    init {
        // Initial config load; on failure the state becomes Error wrapping the state current at
        // that moment, normally Start, which is the case Retry, Back and ProgressCollector check
        // for.
        viewModelScope.launch {
            val configResult = braFittingGuideRepository.getConfig(forceRefresh = false)
            if (configResult is Either.Error) {
                Timber.e(configResult.value.toString())
                updateState { State.Error(this) }
            }
        }
        // Passing the view model lets ProgressCollector read state and the repository, which is
        // why those members are internal rather than private.
        viewModelScope.launch {
            currentSelectedProgress.collect(ProgressCollector(this@BraFittingGuideViewModel))
        }
    }

    fun onEvent(event: Event) {
        // Each event gets its own coroutine; Next, Back, Retry and MeasureButtonClick launch a
        // further nested coroutine for their suspending work.
        viewModelScope.launch {
            when (event) {
                is Event.UnderBustSizeChange -> {
                    // Underbust size is stored as text, while the other fields are passed through
                    // unchanged.
                    braFittingGuideRepository.updateBfgProgress(underbustSize = event.newValue.toString())
                }

                is Event.CupSizeChange -> {
                    braFittingGuideRepository.updateBfgProgress(cupSize = event.newValue)
                }

                is Event.UnderBustFitChange -> {
                    braFittingGuideRepository.updateBfgProgress(
                        underbustFit = event.newFit
                    )
                }

                is Event.CupFitChange -> {
                    braFittingGuideRepository.updateBfgProgress(cupFit = event.newFit)
                }

                is Event.CategoryChange -> {
                    braFittingGuideRepository.updateBfgProgress(category = event.newCategory)
                }

                is Event.Next -> {
                    // Snapshot taken before the nested launch; the transition below is computed
                    // from this value even if state changes while suspended.
                    val currentState = state.value
                    if (currentState is Step) {
                        ogTracking.track(Interaction.BraFittingGuideContinue(stepNumber = currentState.number))
                    }
                    viewModelScope.launch {
                        val newState: State = when (currentState) {
                            is State.Error -> currentState
                            // Error, Start and Recommendation have no forward step, so Next leaves
                            // them unchanged.
                            State.Start -> currentState
                            is State.Step.Category -> {
                                // Keep the category step visible in loading state while recommendations are requested
                                updateState { currentState.copy(isLoading = true) }
                                // Success opens Recommendation, reading the store finder flag
                                // once. Failure yields Error(Category), so Retry repeats this
                                // request and Back returns to Category.
                                when (val recommendation = braFittingGuideRepository.requestRecommendedBras()) {
                                    is Either.Success -> State.Step.Recommendation(
                                        recommendation = recommendation.value,
                                        shouldShowStoreFinderButton = braFittingStoreFinderAction.isEnabled.first(),
                                    )

                                    is Either.Error -> {
                                        Timber.e(recommendation.value.toString())
                                        State.Error(currentState)
                                    }
                                }
                            }

                            is State.Step.Recommendation -> currentState
                            is State.Step.SizeSelection -> {
                                // Each step is seeded from the latest saved progress, so earlier
                                // answers reappear when a step is entered again.
                                val underbustFit =
                                    currentSelectedProgress.value.underbustFit
                                State.Step.UnderBustFit(underbustFit = underbustFit)
                            }

                            is State.Step.UnderBustFit -> {
                                State.Step.CupFit(
                                    cupFit = currentSelectedProgress.value.cupFit
                                )
                            }

                            is State.Step.CupFit -> {
                                // A failed config load does not block the step; it just leaves
                                // availableCategories null.
                                val configResult = braFittingGuideRepository.getConfig(forceRefresh = false)
                                val config = if (configResult is Either.Success) configResult.value else null
                                State.Step.Category(
                                    category = currentSelectedProgress.value.category,
                                    availableCategories = config?.categories
                                )
                            }
                        }
                        updateState { newState }
                    }
                }

                is Event.Back -> {
                    viewModelScope.launch {
                        // Config is fetched for every Back, though only the Category and
                        // SizeSelection targets use it.
                        val configResult = braFittingGuideRepository.getConfig(forceRefresh = false)
                        val config = if (configResult is Either.Success) configResult.value else null
                        val state = state.value
                        // Back walks the steps in reverse: Recommendation to Category to CupFit to
                        // UnderBustFit to SizeSelection.
                        val newState: State = if (state is State.Step.UnderBustFit) {
                            State.Step.SizeSelection(
                                underBustSize = currentSelectedProgress.value.underbustSize,
                                cupSize = currentSelectedProgress.value.cupSize,
                                sizeSuggestions = config
                            )
                        } else if (state is State.Step.SizeSelection) {
                            // Back on the first step closes the guide and keeps the state as it
                            // is.
                            doClose()
                            state
                        } else if (state is State.Error) {
                            // An error raised on Category goes back to a fresh Category step, and
                            // an error raised on Start closes the guide; any other wrapped state
                            // stays in Error.
                            val previousState = state.previousState
                            if (previousState is State.Step.Category) {
                                State.Step.Category(
                                    category = currentSelectedProgress.value.category,
                                    availableCategories = config?.categories
                                )
                            } else if (previousState is State.Start) {
                                doClose()
                                state
                            } else {
                                state
                            }
                        } else if (state == State.Start) {
                            state
                        } else if (state is State.Step.Category) {
                            State.Step.CupFit(
                                cupFit = currentSelectedProgress.value.cupFit
                            )
                        } else if (state is State.Step.CupFit) {
                            State.Step.UnderBustFit(
                                underbustFit = currentSelectedProgress.value.underbustFit
                            )
                        } else if (state is State.Step.Recommendation) {
                            State.Step.Category(
                                category = currentSelectedProgress.value.category,
                                availableCategories = config?.categories
                            )
                        } else {
                            // Thrown for any state subtype not listed above.
                            throw NoWhenBranchMatchedException()
                        }
                        updateState { newState }
                    }
                }

                is Event.Retry -> {
                    viewModelScope.launch {
                        val state = state.value
                        val newState: State = if (state is State.Error) {
                            val previousState = state.previousState
                            if (previousState is State.Start) {
                                // Retry from Start refetches config but keeps the Error state;
                                // only ProgressCollector, on a new progress emission, turns
                                // Error(Start) into SizeSelection.
                                braFittingGuideRepository.getConfig(forceRefresh = false)
                                state
                            } else if (previousState is State.Step.Category) {
                                // Repeats the recommendation request without setting a loading
                                // flag; a second failure wraps the same Category step again.
                                when (val recommendation = braFittingGuideRepository.requestRecommendedBras()) {
                                    is Either.Success -> State.Step.Recommendation(
                                        recommendation = recommendation.value,
                                        shouldShowStoreFinderButton = braFittingStoreFinderAction.isEnabled.first(),
                                    )

                                    is Either.Error -> {
                                        Timber.e(recommendation.value.toString())
                                        State.Error(previousState)
                                    }
                                }
                            } else {
                                state
                            }
                        } else {
                            state
                        }
                        updateState { newState }
                    }
                }

                Event.MeasureButtonClick -> {
                    ogTracking.track(Interaction.BraFittingGuideHelpSize)
                    viewModelScope.launch {
                        val braFittingMeasureUrl =
                            braFittingGuideFeatureConfigurationFlow.first().measureUrl
                        val baseUrlFeatureConfiguration = baseUrlFeatureConfigurationFlow.first()
                        // The measure path is resolved against the web base URL through
                        // absoluteUri and opened as an external navigation.
                        val url = baseUrlFeatureConfiguration.web.absoluteUri(braFittingMeasureUrl)
                        navigator.navigate(ExternalNavigation(url, true, false))
                    }
                }

                Event.Close -> {
                    doClose()
                }

                is Event.LoadUrl -> {
                    val url =
                        baseUrlFeatureConfigurationFlow.first().web + event.url
                    when (event.type) {
                        LoadType.Inspiration -> {
                            ogTracking.track(Interaction.BraFittingGuideFinishInspiration)
                        }

                        LoadType.Recommendation -> {
                            ogTracking.track(Interaction.BraFittingGuideFinishProducts)
                        }
                    }
                    // Closing before navigating means the Close effect and close tracking still
                    // see the current step number.
                    doClose()
                    navigator.navigate(url)
                }

                Event.StoreFinder -> {
                    ogTracking.track(Interaction.BraFittingGuideFinishStorefinder)
                    doClose()
                    // The store finder URL is read once from the action's flow at click time.
                    navigator.navigate(braFittingStoreFinderAction.url.first())
                }

                Event.InfoClick -> {
                    val state = state.value
                    // Info taps are tracked only on Step states; Start and Error are ignored.
                    if (state is Step) {
                        ogTracking.track(Interaction.BraFittingGuideInfo(stepNumber = state.number))
                    }
                }
            }
        }
    }

    fun doClose() {
        // The effect is triggered in every state, but close tracking is sent only when the current
        // state is a Step, since only steps carry a number.
        triggerEffect(Effect.Close)
        val state = state.value
        if (state is Step) {
            ogTracking.track(
                Interaction.BraFittingGuideClose(stepNumber = state.number)
            )
        }
    }
}
