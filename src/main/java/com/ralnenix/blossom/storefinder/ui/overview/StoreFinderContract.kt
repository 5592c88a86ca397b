/*
 * Defines the store finder overview's screen states, user events and one-off effects as sealed
 * types that a screen can match exhaustively.
 */
package com.ralnenix.blossom.storefinder.ui.overview

import android.location.Address
import android.location.Location

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.blossom.storefinder.data.StoresModel

interface StoreFinderContract {

    sealed interface State {
        data object Loading : State
        /**
         * Only a successful load carries data. Suggestions and the searched location default to
         * empty and null, while camera bounds must always be supplied.
         */
        data class Success(
            val stores: List<StoresModel.Entry>,
            val suggestions: List<Address> = emptyList(),
            val searchedLocation: Location? = null,
            val mapCameraBounds: LatLngBounds
        ) : State

        data object Error : State
    }

    sealed interface Event {
        data class Query(val query: String) : Event
        /**
         * Reports the map camera as it moves, not a tap on a list item.
         */
        data class CurrentCameraPosition(val cameraPosition: CameraPosition) : Event
        data class EntryClick(val entry: StoresModel.Entry) : Event
        data class SuggestionClick(val address: Address) : Event
        data object SortShopsByUserLocation : Event
        data object FocusUserOnMap : Event
        data object Retry : Event
        data object NavigateBack : Event
    }

    /**
     * Effects hold one-shot actions; going back is the only one, matching the NavigateBack event.
     */
    sealed interface Effect {
        data object NavigateBack : Effect
    }

}
