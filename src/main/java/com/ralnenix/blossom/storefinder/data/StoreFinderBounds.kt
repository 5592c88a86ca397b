/*
 * Builds the map region as LatLngBounds from the configured lower-left and upper-right corners,
 * reading the current config value at each call.
 */
package com.ralnenix.blossom.storefinder.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow

/** The map's region from the configuration, read at each call. */
class StoreFinderBounds(private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>) {

    fun configBounds(): LatLngBounds = with(storeFinderConfig.value) {
        // LatLngBounds throws if the lower-left latitude is above the upper-right one.
        LatLngBounds(
            LatLng(regionLowerLeftLatitude, regionLowerLeftLongitude),
            LatLng(regionUpperRightLatitude, regionUpperRightLongitude),
        )
    }
}
