/*
 * Turns a typed address into at most five geocoder matches inside the configured region. The
 * listener form of getFromLocationName is wrapped in a suspending call. The matches are then
 * filtered by bounds read from the config at that moment.
 */
package com.ralnenix.blossom.storefinder.data

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** Addresses that the device's geocoder finds for a search, those within the configured region. */
class AddressRepository(
    private val geocoder: Geocoder,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>,
) {

    suspend fun getSuggestions(query: String): List<Address> {
        if (query.isBlank()) return emptyList()
        val addresses = suspendCancellableCoroutine { continuation ->
            geocoder.getFromLocationName(query, MAX_RESULTS, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
                // A geocoder error yields an empty list, so callers see it the same as no matches.
                override fun onError(errorMessage: String?) = continuation.resume(emptyList())
            })
        }
        val bounds = StoreFinderBounds(storeFinderConfig).configBounds()
        return addresses.filter { it.hasLatitude() && it.hasLongitude() && bounds.contains(LatLng(it.latitude, it.longitude)) }
    }

    private companion object {
        const val MAX_RESULTS = 5
    }
}
