/*
 * Stand-in for maps-compose-utils' Clustering (the library is not served here): one marker per item,
 * not grouped, drawn with the item's content and answering its click. Only what the store finder calls.
 */
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterItemClick: (T) -> Boolean,
    clusterItemContent: @Composable (T) -> Unit,
) {
    items.forEach { item ->
        MarkerComposable(item, state = remember(item) { MarkerState(item.position) }, onClick = { onClusterItemClick(item) }) {
            clusterItemContent(item)
        }
    }
}
