/*
 * Defines what the bra fitting guide can show, what can happen in it and what it emits back.
 * States form a sealed tree: Start; Error, which wraps the state shown when the failure happened;
 * and five Step screens numbered 1 to 5 in this order: SizeSelection, UnderBustFit, CupFit,
 * Category, Recommendation. Events carry each step's new input values plus navigation and page
 * actions. Close appears both as an Event coming in and as the only Effect going out.
 */
package com.ralnenix.blossom.brafittingguide.ui

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation

/** States, events and effects of the bra fitting guide, written from the view model and its screens. */
interface BraFittingGuideContract {

    /**
     * Error nests the state it replaced, which may be any State, so that screen is kept with all
     * of its field values.
     */
    sealed class State {
        data object Start : State()

        /** A failure while [previousState] was shown. */
        data class Error(val previousState: State) : State()

        /** The guide's screens; [number] is the step that tracking reports. */
        sealed class Step(val number: Int) : State() {
            /**
             * Both sizes are kept as strings. sizeSuggestions is nullable, so this step can be
             * built without a config.
             */
            data class SizeSelection(
                val underBustSize: String,
                val cupSize: String,
                val sizeSuggestions: BraFittingGuideConfig?,
            ) : Step(1)

            data class UnderBustFit(val underbustFit: BraFit) : Step(2)

            data class CupFit(val cupFit: BraFit) : Step(3)

            /**
             * isLoading defaults to false, so a Category built without it counts as not loading.
             * availableCategories can be null as well as empty.
             */
            data class Category(
                val category: BraCategory,
                val availableCategories: List<BraCategory>?,
                val isLoading: Boolean = false,
            ) : Step(4)

            data class Recommendation(
                val recommendation: BraFittingRecommendation,
                val shouldShowStoreFinderButton: Boolean,
            ) : Step(5)
        }
    }

    sealed class Event {
        data class UnderBustSizeChange(val newValue: String) : Event()
        data class CupSizeChange(val newValue: String) : Event()
        data class UnderBustFitChange(val newFit: BraFit) : Event()
        data class CupFitChange(val newFit: BraFit) : Event()
        data class CategoryChange(val newCategory: BraCategory) : Event()
        data object Next : Event()
        data object Back : Event()
        data object Retry : Event()
        data object MeasureButtonClick : Event()
        data object Close : Event()
        /**
         * The LoadType tells whether the url belongs to the inspiration or to the recommendation.
         */
        data class LoadUrl(val url: String, val type: LoadType) : Event()
        data object StoreFinder : Event()
        data object InfoClick : Event()
    }

    sealed class Effect {
        data object Close : Effect()
    }

    enum class LoadType { Inspiration, Recommendation }
}
