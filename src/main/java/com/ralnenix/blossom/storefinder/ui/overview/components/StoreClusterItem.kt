/*
 * Adapts one store entry to the map clustering library's ClusterItem, so stores are grouped by
 * their latitude and longitude; a null title becomes an empty string, while snippet and z-index
 * stay null.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ralnenix.blossom.storefinder.data.StoresModel

/**
 * A ClusterItem which contains a single store.
 */
data class StoreClusterItem(
    val storesModel: StoresModel.Entry
) : ClusterItem {
    override fun getPosition() = LatLng(storesModel.locationLat, storesModel.locationLon)

    override fun getTitle() = storesModel.title.orEmpty()

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
