/*
 * Drives the store finder screen: it loads the store list once into an in-memory cache, turns it
 * into a Success state with map bounds, and reacts to UI events by sorting, navigating or moving
 * the camera. Typed text flows through a debounced pipeline that fetches address suggestions only
 * while the state is Success. The camera position lives in its own StateFlow, written by
 * suggestion clicks, focus requests and the map itself. The cache is shared by loadStores and the
 * sorting events, so sorting by distance only works after a successful load.
 */
package com.ralnenix.blossom.storefinder.ui.overview

import android.content.res.Resources
import android.location.Location

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailPage
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.ui.BaseViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This class is responsible for handling the [StoreFinderContract.Event]s and managing its state.
 * It also holds the camera position and observes the search query.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class StoreFinderViewModel(
    private val storeFinderRepository: StoreFinderRepository,
    private val coroutineScope: CoroutineScope,
    private val addressRepository: AddressRepository,
    val locationRepository: LocationRepository,
    private val resources: Resources,
    private val navigation: Navigator,
    private val storeFinderBounds: StoreFinderBounds,
    private val ogTracking: OGTracking,
) : BaseViewModel<StoreFinderContract.State, StoreFinderContract.Effect>(StoreFinderContract.State.Loading) {

    /**
     * Written only by Query events and read only by the suggestion pipeline set up in init.
     */
    private val query = MutableStateFlow("")

    /**
     * Stores loaded from the repository, reused on later loads.
     */
    private val cache = mutableListOf<StoresModel.Entry>()

    /**
     * Null until the map reports a position or an event sets one; exposed read-only below.
     */
    private val _currentCameraPosition = MutableStateFlow<CameraPosition?>(null)
    val currentCameraPosition = _currentCameraPosition as StateFlow<CameraPosition?>

    /**
     * Loads the stores and observes the debounced search query.
     */
    init {
        loadStores()

        // Queries arriving while the state is not Success are dropped, not deferred. mapLatest
        // cancels a lookup still running when a newer query arrives, and onEach checks for Success
        // again because the state may have changed while the lookup ran.
        query
            .debounce(resources.getInteger(R.integer.search_reload_time).toLong())
            .filter { _state.value is StoreFinderContract.State.Success }
            .mapLatest { searchQuery -> addressRepository.getSuggestions(searchQuery) }
            .onEach { searchResult -> _state.update { oldState ->

                if(oldState is StoreFinderContract.State.Success) oldState.copy(suggestions = searchResult)
                else oldState}
            }
            .launchIn(coroutineScope)

    }

    /**
     * Creates a new [StoreFinderContract.State.Success] with the [configBounds][StoreFinderBounds.configBounds] or a calculated [LatLngBounds] using the current location and the first entry in the given entries.
     */
    fun createSuccessState(
        entries: List<StoresModel.Entry>,
        userLocation: Location?,
        currentLocation: Location? = userLocation,
    ): StoreFinderContract.State.Success {
        // With a location and stores, the bounds span the location and the first entry, so after
        // sortByDistance the map frames the user and the nearest store. Example: user at (10, 20)
        // and first store at (11, 19) give bounds from (10, 19) to (11, 20). Otherwise the
        // configured bounds are used.
        val bounds = if (currentLocation != null && entries.isNotEmpty()) {
            val first = entries.first()
            LatLngBounds.Builder()
                .include(LatLng(currentLocation.latitude, currentLocation.longitude))
                .include(LatLng(first.locationLat, first.locationLon))
                .build()
        } else {
            storeFinderBounds.configBounds()
        }

        // Suggestions are reset to empty on every new Success state.
        return StoreFinderContract.State.Success(
            stores = entries,
            suggestions = listOf(),
            searchedLocation = userLocation,
            mapCameraBounds = bounds
        )
    }

    /**
     * Returns the entries sorted by their distance to the current location.
     */
    private fun sortByDistance(
        list: List<StoresModel.Entry>,
        currentLocation: Location
    ): List<StoresModel.Entry> {
        // setDistance changes the entries themselves, so cached entries keep the last computed
        // distance; sortedBy returns a new list and leaves the cache order unchanged.
        list.forEach { entry -> entry.setDistance(currentLocation) }
        return list.sortedBy { entry -> entry.distance() }
    }

    /**
     * Loads StoresModel from Cache or repository
     */
    fun loadStores() {
        // Runs in the injected scope without being awaited, so callers return before the state
        // changes.
        coroutineScope.launch {

            // A filled cache skips the repository, so Retry and FocusUserOnMap re-show the cached
            // stores in repository order with bounds from the last known location.
            if (cache.isNotEmpty()) {
                updateState { createSuccessState(cache, locationRepository.lastLocation) }
                return@launch
            }

            val storeList = storeFinderRepository.getStoreList()
            // On error the cache is left as it was, so it stays empty and the next load calls the
            // repository again.
            updateState {
                when (storeList) {
                    is Either.Success -> {
                        val stores = storeList.value
                        // Clearing before adding replaces the contents instead of appending a
                        // second copy of the list.
                        cache.clear()
                        cache.addAll(stores)
                        createSuccessState(
                            stores,
                            locationRepository.lastLocation
                        )
                    }
                    is Either.Error -> StoreFinderContract.State.Error
                }
            }
        }
    }

    /**
     * Handles the passed [StoreFinderContract.Event] by updating the state or emitting an effect.
     */
    fun onEvent(event: StoreFinderContract.Event) {
        when (event) {
            is StoreFinderContract.Event.EntryClick -> {

                // The selection is tracked before navigating to the detail page, which gets the
                // entry through its argument bundle.
                ogTracking.track(Interaction.StoreLocatorSelectStore)
                navigation.navigate(
                    JetpackNavigation(
                        id = R.id.shopFinderDetail,
                        arguments = StoreDetailPage.StoreDetailArgs(event.entry).toBundle(),
                        url = "shopfinder://show/"
                    )
                )
            }

            is StoreFinderContract.Event.Query -> query.value = event.query

            // With a filled cache and a known location, the cached stores are sorted by distance to
            // it. Otherwise the stores are reloaded.
            StoreFinderContract.Event.SortShopsByUserLocation -> {
                val lastLocation = locationRepository.lastLocation
                if (cache.isNotEmpty() && lastLocation != null) {
                    // The sorted list is kept only in the new state; the cache keeps its original
                    // order.
                    updateState { createSuccessState(sortByDistance(cache, lastLocation), lastLocation) }
                } else {
                    loadStores()
                }
            }

            is StoreFinderContract.Event.SuggestionClick -> {
                updateState {
                    // Setting the camera inside the updateState lambda is a side effect, so the
                    // camera moves to the chosen address at a fixed zoom of 14 as the state is
                    // rebuilt.
                    val location = Location("static")
                    location.latitude = event.address.latitude
                    location.longitude = event.address.longitude
                    _currentCameraPosition.value =
                        CameraPosition(
                            /* target = */
                            LatLng(location.latitude, location.longitude),
                            /* zoom = */
                            14f,
                            /* tilt = */
                            0f,
                            /* bearing = */
                            0f
                        )
                    // The state becomes Success even if it was Loading or Error. With an empty
                    // cache this gives no stores and the configured bounds, because
                    // createSuccessState only builds bounds from a non-empty list.
                    createSuccessState(
                        entries = sortByDistance(cache, currentLocation = location),
                        userLocation = location,
                        currentLocation = location
                    )
                }
            }

            is StoreFinderContract.Event.CurrentCameraPosition -> {
                // Stored so that FocusUserOnMap can keep the zoom level the user chose.
                _currentCameraPosition.value = event.cameraPosition
            }

            // Back navigation is sent as a one-off effect rather than as state.
            StoreFinderContract.Event.NavigateBack -> triggerEffect(StoreFinderContract.Effect.NavigateBack)
            StoreFinderContract.Event.Retry -> loadStores()
            StoreFinderContract.Event.FocusUserOnMap -> {
                // With no known location the camera stays put, but the stores are still reloaded
                // below. Bounds made from a single point have that point as their center, and the
                // zoom keeps the current value or falls back to 5.
                locationRepository.lastLocation?.also { lastLocation ->
                    _currentCameraPosition.value =
                        CameraPosition(
                            /* target = */
                            LatLngBounds.Builder()
                                .include(LatLng(lastLocation.latitude, lastLocation.longitude))
                                .build()
                                .center,
                            /* zoom = */
                            _currentCameraPosition.value?.zoom ?: 5f,
                            /* tilt = */
                            0f,
                            /* bearing = */
                            0f
                        )
                }
                // With a filled cache this rebuilds the Success state, which clears suggestions
                // and any distance sort already shown.
                loadStores()
            }
        }
    }
}
