/*
 * Shows a fixed map centred on one store with a marker drawn from a composable icon. The camera is
 * set once from the store's coordinates, and a remembered flag, flipped by the map's load
 * callback, decides when the marker is drawn.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon

@Composable
fun Map(store: StoresModel.Entry) {
    val storeCoords = LatLng(store.locationLat, store.locationLon)

    // This initializer runs only when the state is first created, so a later store change does not
    // move the camera.
    val cameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition.fromLatLngZoom(storeCoords, 10f)
    }
    // Survives recomposition but starts false again if this composable re-enters composition.
    var mapsLoaded by remember { mutableStateOf(false) }

    // With scroll and zoom gestures and zoom buttons off, the view stays on the store.
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            scrollGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false,
        ),
        onMapLoaded = { mapsLoaded = true },
    ) {
        // The marker is only placed once the map has finished loading.
        if (mapsLoaded)
            MarkerComposable(
                state = MarkerState(position = LatLng(store.locationLat, store.locationLon)),
            ) {
                // The icon varies only by whether the store is a partner store.
                StoreIcon(store.isPartnerStore())
            }
    }
}
