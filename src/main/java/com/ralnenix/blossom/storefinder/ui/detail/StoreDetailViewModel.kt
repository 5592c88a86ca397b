/*
 * Shows one store on a detail screen as a success state whose opening hours are reordered by a day
 * list built from the injected calendar. Call and directions events turn the entry's phone or
 * coordinates into URI strings for the navigator and do nothing unless the state is a success.
 */
package com.ralnenix.blossom.storefinder.ui.detail

import android.net.Uri
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.data.sortedDaysList
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailContract.Event
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailContract.State
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.navigation.navigate
import java.util.Calendar

class StoreDetailViewModel(
    private val navigator: Navigator,
    private var entry: StoresModel.Entry,
    private val calendar: Calendar = Calendar.getInstance(),
) : BaseViewModel<State, Nothing>(State.Loading) {

    init {
        updateState {
            // Every day from sortedDaysList gets a key, with an empty list where the entry has no
            // hours; a null hours map stays null.
            State.Success(
                store = entry.copy(
                    openingHoursStruct = entry.openingHoursStruct?.let { openingHours ->
                        sortedDaysList(calendar)
                            .associate { dayUi ->
                                dayUi.dayKey to
                                        (openingHours[dayUi.dayKey] ?: emptyList())
                            }
                    }
                )
            )
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            Event.CallStore -> {
                if (state.value is State.Success) {
                    // The phone string goes into the tel URI unchanged.
                    navigator.navigate("tel:${entry.contactPhone}")
                }
            }

            is Event.ShowNavigationDirections -> {
                if (state.value is State.Success) {
                    // Latitude and longitude are joined by a comma, so 52.5 and 13.4 give
                    // google.navigation:q=52.5,13.4.
                    val navigationUri = "google.navigation:q=". let { geoLocationUri ->
                        Uri.parse("$geoLocationUri${entry.locationLat},${entry.locationLon}")
                    }
                    navigator.navigate(navigationUri.toString())
                }
            }
        }
    }
}
