/*
 * Shows the assortment screen as a Compose-based fragment. The navigation argument storedEntryKey
 * is handed to a Koin-built AssortmentViewModel, and that view model's state drives both the
 * collapsing top bar and the AssortmentUi body. Content collects that state and the search bar
 * state, and logs a screen view. It then wraps everything in a scaffold whose nested scroll feeds
 * the top bar's scroll behavior. User events from the body go back to the view model through
 * onEvent.
 */
package com.ralnenix.blossom.assortment.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.assortment.ui.components.AssortmentTopAppBar
import com.ralnenix.blossom.assortment.ui.components.AssortmentUi
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

import com.ralnenix.ogkit.ui.compose.OGKitScaffold

class AssortmentFragment : ComposeFragment() {

    private val args: AssortmentFragmentArgs by navArgs()

    // ------------------------------------------------------------------------------------------
    // Dependency Injection
    // ------------------------------------------------------------------------------------------

    private val assortmentViewModel: AssortmentViewModel by viewModel {
        // The view model is built lazily, so args are read only on first access, after the
        // fragment's arguments are in place.
        parametersOf(args.storedEntryKey)
    }

    // ------------------------------------------------------------------------------------------
    // UI
    // ------------------------------------------------------------------------------------------

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("LongMethod")
    @Composable
    override fun Content(catalogScope: CatalogScope) = with(catalogScope) {
        // Each new state emitted by the view model recomposes the scaffold and both of its slots.
        val state by assortmentViewModel.state.collectAsState()
        // The holder is remembered saveably so saved states outlive the composition
        val saveableStateHolder = rememberSaveableStateHolder()
        // With this behavior the bar collapses as content scrolls up and expands again only once
        // the content is back at its top.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

        TrackEvent(View.Screen.CategoryMenu)

        // The key is a constant, so the whole scaffold shares one saved-state slot.
        saveableStateHolder.SaveableStateProvider(key = true) {
            // nestedScroll passes the scaffold's scroll events to scrollBehavior, which drives the
            // collapse. The title falls back to the navigation_assortment string when state.title
            // resolves to null.
            OGKitScaffold(
                modifier =
                    Modifier.nestedScroll(
                        connection = scrollBehavior.nestedScrollConnection,
                    ),
                topBar = {
                    val title =
                        state.title.resolve()
                            ?: stringResource(R.string.navigation_assortment)

                    AssortmentTopAppBar(
                        title,
                        scrollBehavior,
                        Modifier,
                        state.showSearch,
                        assortmentViewModel.searchBarState.collectAsState().value,
                        koinInject<SearchNavigator>(),
                        koinInject<OGTracking>(),
                    )
                },
            ) {

                val uiState = state
                // Remembering the method reference keyed on the view model keeps the same onEvent
                // instance across recompositions.
                val onEvent = remember(assortmentViewModel) { assortmentViewModel::onEvent }

                AssortmentUi(
                    uiState = uiState,
                    onEvent = onEvent,
                )
            }
        }
    }
}
