/*
 * Hosts the search screen in a Compose fragment. The view model's state flow drives
 * SearchEntrance, user events return through onEvent, and a search screen view is tracked. A
 * separate effect stream handles hiding the keyboard and going back.
 */
package com.ralnenix.blossom.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.search.ui.components.SearchEntrance
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.extensions.safeFindNavController
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : ComposeFragment() {

    private val viewModel: SearchViewModel by viewModel()

    @Composable
    override fun Content(scope: CatalogScope) {
        val state by viewModel.state.collectAsState()
        val controller = LocalSoftwareKeyboardController.current

        // The Unit key starts collection once when Content enters composition, and recomposition
        // does not restart it. The keyboard controller captured on that first run stays in use.
        LaunchedEffect(Unit) {
            handleEffect(controller)
        }

        TrackEvent(View.Screen.Search)
        SearchEntrance(
            scope = scope,
            state = state,
            onEvent = viewModel::onEvent,
        )
    }

    // Collects one-off effects from the view model for as long as the composition is active.
    private suspend fun handleEffect(keyboardController: SoftwareKeyboardController?) {
        viewModel.effect.collect { effect ->
            when (effect) {
                // With no keyboard controller in the composition, hiding is skipped.
                SearchContract.Effect.HideKeyboard -> keyboardController?.hide()
                // If no nav controller is found, the back effect does nothing.
                SearchContract.Effect.Navigate.Back -> safeFindNavController()?.popBackStack()
            }
        }
    }
}
