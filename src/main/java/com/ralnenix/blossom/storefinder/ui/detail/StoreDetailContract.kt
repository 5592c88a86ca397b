/*
 * Declares the store detail screen's two states, loading or one store entry, and its two user
 * actions.
 */
package com.ralnenix.blossom.storefinder.ui.detail

import com.ralnenix.blossom.storefinder.data.StoresModel

interface StoreDetailContract {

    sealed interface State {

        data object Loading : State

        data class Success(val store: StoresModel.Entry) : State

    }

    sealed interface Event {
        data object CallStore : Event
        data object ShowNavigationDirections : Event
    }

}
