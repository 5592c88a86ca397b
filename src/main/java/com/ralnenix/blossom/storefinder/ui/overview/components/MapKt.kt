/*
 * Draws a full-screen Google map driven by a camera state the caller owns, with a marker at the
 * user's location when one is known and the stores grouped into clustered markers. The camera
 * position is passed back each time the camera stops moving, and a tap on a store marker is passed
 * back as its cluster item.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import android.location.Location

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.ralnenix.blossom.storefinder.data.StoresModel

@Composable
fun Map(
    stores: List<StoresModel.Entry>,
    userLocation: Location?,
    onStoreMarkerClick: (StoreClusterItem) -> Unit,
    cameraPositionState: CameraPositionState,
    onCameraPosition: (position: CameraPosition) -> Unit,
) {
    val mapUiSettings = remember { MapUiSettings() }
    var mapLoaded by remember { mutableStateOf(false) }

    /* trigger onCameraPosition callback */
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts whenever isMoving flips and reports only when it becomes false, so
        // the position is sent once per stop and also on first composition if the camera starts at
        // rest.
        if (!cameraPositionState.isMoving) {
            onCameraPosition(cameraPositionState.position)
        }
    }
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        uiSettings = mapUiSettings,
        onMapLoaded = {
            mapLoaded = true
        },
    ) {
        if (userLocation != null) {
            MarkerComposable(
                keys = arrayOf(),
                state = rememberSaveable(
                    key = userLocation.toString(),
                    saver = MarkerState.Saver,
                    init = {
                        MarkerState(
                            position = LatLng(userLocation.latitude, userLocation.longitude),
                        )
                    },
                ),
            ) {
                mapLocationIconContent()
            }
        }

        // Wrappers are rebuilt only when the stores list changes, so recomposition does not give
        // Clustering new items.
        val clusterItems = remember(stores) {
            stores.map { StoreClusterItem(it) }
        }
        Clustering(
            items = clusterItems,
            onClusterItemClick = {
                onStoreMarkerClick(it)
                true
            },
            clusterItemContent = storeClusterItemContent,
        )
    }
}
