package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon

// Location marker icon shown on the map
val mapLocationIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.shop_finder_map_location),
        contentDescription = "Location Icon"
    )
}

// Icon content for a single store cluster item
val storeClusterItemContent: @Composable (StoreClusterItem) -> Unit = { item ->
    StoreIcon(item.storesModel.isPartnerStore())
}
