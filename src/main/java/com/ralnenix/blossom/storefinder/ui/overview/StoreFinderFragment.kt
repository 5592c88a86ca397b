/*
 * Shows the store finder screen, with a search app bar, a tab row and a two-page pager (store list
 * and map), or an error screen, depending on the view model's state. Content collects the view
 * model's state and stored camera position, asks for fine location permission, and applies a
 * camera position to a saveable map camera before drawing the layout. User actions go back to the
 * view model as Event values through onEvent. The one-off Effect flow is collected in a separate
 * effect and currently only triggers back navigation.
 */
package com.ralnenix.blossom.storefinder.ui.overview

import android.Manifest
import android.location.Address
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.extensions.safeFindNavController
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract.Effect
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract.Event
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract.State
import com.ralnenix.blossom.storefinder.ui.overview.components.AppBarRow
import com.ralnenix.blossom.storefinder.ui.overview.components.Map
import com.ralnenix.blossom.storefinder.ui.overview.components.SearchWithSuggestions
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderFab
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreFinderTabRow
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreEntry

@OptIn(ExperimentalPermissionsApi::class)
class StoreFinderFragment : ComposeFragment() {

    /**
     * Koin provides this view model, scoped to the fragment; it supplies the state,
     * currentCameraPosition and effect flows and takes every Event.
     */
    private val storeFinderViewModel: StoreFinderViewModel by viewModel()

    @Composable
    override fun Content(scope: CatalogScope) {
        // collectAsState recomposes Content on each new state, so the camera sync and the layout
        // below always follow the latest value.
        val state by storeFinderViewModel.state.collectAsState()
        val currentCameraPosition by storeFinderViewModel.currentCameraPosition.collectAsState()

        val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
        Permission(permissionState)

        // rememberSaveable with CameraPositionState.Saver keeps the map camera across
        // configuration changes and process recreation.
        val cameraPositionState =
            rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState() }
        CameraState(state, cameraPositionState, currentCameraPosition)

        // The Unit key starts this once per entry into composition; the collect inside never
        // finishes, so it runs until Content leaves composition and the effect is cancelled.
        LaunchedEffect(Unit) { handleEffect() }

        Overview(scope, state, permissionState, cameraPositionState)
    }

    /**
     * Suspends for the whole lifetime of the collection and only returns if the effect flow
     * completes.
     */
    private suspend fun handleEffect(): Unit =
        storeFinderViewModel.effect.collect {
            when (it) {
                // If safeFindNavController returns null, the effect is dropped and nothing is
                // popped.
                Effect.NavigateBack -> safeFindNavController()?.popBackStack()
            }
        }

    @Composable
    private fun CameraState(
        state: State,
        cameraPositionState: CameraPositionState,
        position: CameraPosition?,
    ) {
        // Only the Success state has map bounds and a searched location, so the camera is left
        // alone while loading or on error.
        if (state !is State.Success) {
            return
        }
        // A non-null position from the view model is applied as is and takes precedence over the
        // computed default.
        if (position != null) {
            cameraPositionState.position = position
        } else {
            // Centres the camera on the bounds with tilt and bearing 0; for example, with a
            // searched location the zoom is 14 (street level), otherwise 5 (regional).
            val targetCameraPosition =
                CameraPosition(
                    state.mapCameraBounds.center,
                    if (state.searchedLocation != null) 14f else 5f,
                    0f,
                    0f,
                )
            cameraPositionState.position = targetCameraPosition
        }
    }

    @Composable
    private fun Overview(
        scope: CatalogScope,
        state: State,
        permissionState: PermissionState,
        cameraPositionState: CameraPositionState,
    ) {
        when (state) {
            is State.Success -> {
                // The page count comes from the enum, so it is 2: LIST and MAP.
                val pagerState = rememberPagerState(pageCount = { StoreFinderPages.entries.size })

                val defaultTitle = stringResource(R.string.shop_finder_title)
                // Starts as the localized default title; a chosen suggestion replaces it with that
                // address's first line, and the FAB sets it back to the default.
                val appBarTitle = remember { mutableStateOf(defaultTitle) }

                scope.OGKitScaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // On a suggestion pick, the title changes first and then the view
                            // model gets the SuggestionClick event with the full Address.
                            StoreFinderAppBar(
                                scope = scope,
                                suggestions = state.suggestions,
                                onSuggestionClicked = { address ->
                                    appBarTitle.value = address.getAddressLine(0)
                                    storeFinderViewModel.onEvent(Event.SuggestionClick(address))
                                },
                                appBarTitle = appBarTitle.value,
                            )
                            StoreFinderTabRow(
                                onTabSelected = { index ->
                                    lifecycleScope.launch {
                                        // scrollToPage is a suspend call, so it needs a coroutine;
                                        // it jumps straight to the tab's page without animating.
                                        pagerState.scrollToPage(index)
                                    }
                                },
                                selectedTabIndex = pagerState.currentPage,
                            )
                        }
                    },
                    floatingActionButton = {
                        if (permissionState.status.isGranted) {
                            // Shown only while fine location is granted; it resets the title and
                            // sends Retry, the same event the error screen's retry uses.
                            StoreFinderFab(
                                onClick = {
                                    appBarTitle.value = defaultTitle
                                    storeFinderViewModel.onEvent(Event.Retry)
                                },
                            )
                        }
                    },
                    content = {
                        StoreFinderPager(
                            state = pagerState,
                            success = state,
                            cameraPositionState = cameraPositionState,
                        )
                    },
                )
            }

            is State.Loading -> { }
            is State.Error -> {
                // The first lambda retries the load and the last one asks the view model to
                // navigate back, which comes back here as Effect.NavigateBack.
                scope.ErrorScreen(
                    ErrorType.GENERIC,
                    { storeFinderViewModel.onEvent(Event.Retry) },
                    true,
                    { storeFinderViewModel.onEvent(Event.NavigateBack) },
                )
            }
        }
    }

    @Composable
    private fun Permission(permissionState: PermissionState) {
        // Runs again only when a different PermissionState object is passed in.
        LaunchedEffect(permissionState) {
            if (permissionState.status.isGranted.not()) {
                // The when has to be exhaustive over the status type, so the Granted branch is
                // needed, though inside this block it just yields false.
                val showRationale = when (val status = permissionState.status) {
                    PermissionStatus.Granted -> false

                    is PermissionStatus.Denied -> status.shouldShowRationale
                }

                // The system dialog is launched only when no rationale is due; if a rationale
                // should be shown, no request is made here.
                if (showRationale.not()) {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }

    @Composable
    internal fun StoreFinderAppBar(
        scope: CatalogScope,
        suggestions: List<Address>,
        onSuggestionClicked: (Address) -> Unit,
        appBarTitle: String,
    ) {
        Column(modifier = Modifier) {
            // Switches the bar between the plain title row and the search field; the search icon
            // sets it and the back or close actions clear it.
            val searching = remember { mutableStateOf(false) }

            when (searching.value) {
                true -> {
                    // Because it is remembered inside the searching branch, the query is forgotten
                    // whenever search closes and starts empty the next time it opens.
                    val searchState = remember {
                        mutableStateOf(SearchBarState(query = ""))
                    }

                    // Each keystroke updates the local query and sends Event.Query; new
                    // suggestions come back through state and recompose this bar.
                    scope.SearchWithSuggestions(
                        onSearchQueryChange = {
                            searchState.value = searchState.value.copy(query = it)
                            storeFinderViewModel.onEvent(Event.Query(it))
                        },
                        searchBarState = searchState.value,
                        onBackClick = { searching.value = false },
                        onEnterPress = {
                            suggestions.firstOrNull()?.let(onSuggestionClicked)
                            searching.value = false
                        },
                        suggestions = ArrayList(suggestions.map { it.getAddressLine(0) }),
                        onSuggestionClicked = {
                            searching.value = false
                            onSuggestionClicked(suggestions[it])
                        },
                    )
                }

                else -> {
                    // The lambdas are, in order: navigate back, open search and close search,
                    // followed by the title to show.
                    AppBarRow(
                        { storeFinderViewModel.onEvent(Event.NavigateBack) },
                        { searching.value = true },
                        { searching.value = false },
                        appBarTitle,
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun StoreFinderPager(
        state: PagerState,
        success: State.Success,
        cameraPositionState: CameraPositionState,
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
            // swiping is only allowed from the list page
            userScrollEnabled = state.currentPage == StoreFinderPages.LIST.ordinal,
        ) { page ->
            when (page) {
                // Page indices are compared with enum ordinals, so the enum order sets which page
                // is the list (0) and which is the map (1).
                StoreFinderPages.LIST.ordinal -> {
                    // The view event is tied to the list page's composition, so it fires when that
                    // page is composed.
                    TrackEvent(View.Screen.StorefinderStoreOverviewList)
                    StoreFinderListUi(list = success.stores) {
                        storeFinderViewModel.onEvent(Event.EntryClick(it))
                    }
                }

                StoreFinderPages.MAP.ordinal -> {
                    TrackEvent(View.Screen.StorefinderStoreOverviewMap)
                    // The map shows the same stores plus the searched location. A marker tap
                    // unwraps its storesModel into the same EntryClick event the list uses, and
                    // camera moves are reported back as CurrentCameraPosition events.
                    Map(
                        stores = success.stores,
                        userLocation = success.searchedLocation,
                        onStoreMarkerClick = { storeFinderViewModel.onEvent(Event.EntryClick(it.storesModel)) },
                        cameraPositionState = cameraPositionState,
                        onCameraPosition = {
                            storeFinderViewModel.onEvent(
                                Event.CurrentCameraPosition(it),
                            )
                        },
                    )
                }
            }
        }
    }

    private companion object {
        const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * Declaration order is the page order used by the pager and its page count.
     */
    internal enum class StoreFinderPages {
        LIST,
        MAP,
    }
}

/**
 * LazyColumn composes only the visible rows; each row's click passes that row's own entry to
 * onEntryClick.
 */
@Composable
fun StoreFinderListUi(list: List<StoresModel.Entry>, onEntryClick: (StoresModel.Entry) -> Unit) {
  LazyColumn(Modifier.fillMaxSize()) {
    items(list) { shop ->
      StoreEntry(shop) { onEntryClick(shop) }
    }
  }
}
