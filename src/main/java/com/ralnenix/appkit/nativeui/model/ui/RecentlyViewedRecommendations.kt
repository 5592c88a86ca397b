package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class RecentlyViewedRecommendations {

    /**
     * When maxEntries is absent, Int.MAX_VALUE applies, which in practice leaves the list
     * uncapped.
     */
    @Serializable
    @SerialName("RecentlyViewedRecommendations")
    data class Config(
        /**
         * The maximum of products the component should show.
         *
         * Defaults to Int.MAX_VALUE.
         */
        val maxEntries: Int = Int.MAX_VALUE,
    ) : ProductDetailComponentConfig
}
