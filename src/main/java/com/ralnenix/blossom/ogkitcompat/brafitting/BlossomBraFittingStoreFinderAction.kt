package com.ralnenix.blossom.ogkitcompat.brafitting

import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The guide's store finder button follows the store finder feature: shown while it is on, opening its first URL. */
class BlossomBraFittingStoreFinderAction(
    storeFinderFeatureConfiguration: Flow<StoreFinderFeatureConfiguration>,
) : BraFittingStoreFinderAction {
    override val isEnabled: Flow<Boolean> = storeFinderFeatureConfiguration.map { it.isEnabled }
    override val url: Flow<String> = storeFinderFeatureConfiguration.map { it.supportedUrls.first().urlString }
}
