/*
 * Defines the assortment screen's contract as nested sealed types: a state that is loading, failed
 * or showing entries with an optional selected tab, plus events for entry clicks, refresh and tab
 * selection.
 */
package com.ralnenix.blossom.assortment.ui

import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.ogkit.base.util.LabelSource

interface AssortmentContract {

    sealed interface AssortmentUiState {

        data object Loading : AssortmentUiState

        data object Error : AssortmentUiState

        /**
         * Loading and Error keep these defaults, a null title and search shown; only Assortment
         * can override them.
         */
        val title: LabelSource?
            get() = null

        val showSearch: Boolean
            get() = true

        data class Assortment(
            override val title: LabelSource? = null,
            val assortmentEntries: List<UIAssortmentEntry>,
            val selectedTab: Tab? = null,
            override val showSearch: Boolean = true,
        ) : AssortmentUiState
    }

    sealed interface AssortmentEvent {

        data class Click(
            val uiAssortmentEntry: UIAssortmentEntry,
            val label: String = ""
        ) : AssortmentEvent

        data object Refresh : AssortmentEvent

        /**
         * Carries the whole Tab, so its teaser and children travel with the event.
         */
        data class TabSelection(val tab: Tab) : AssortmentEvent
    }

    sealed interface AssortmentEffect
}
