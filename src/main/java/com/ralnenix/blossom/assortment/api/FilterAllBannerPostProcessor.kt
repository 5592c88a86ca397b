/*
 * Removes every entry of type "banner", at any depth, from assortments while the configuration
 * flow has banners switched off.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Removes all banners from an assortment if banners are deactivated via the assortment configuration.
 */
class FilterAllBannerPostProcessor(
    private val configFlow: Flow<AssortmentFeatureConfiguration>
) : AssortmentPostProcessor.Processor {

    override val priority: Int
        get() = -10

    /**
     * Emits again whenever either flow emits, pairing the latest assortment with the latest
     * config; nothing is emitted until both have emitted.
     */
    override fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>): Flow<List<ApiAssortmentEntry>> =
        assortmentFlow.combine(configFlow) { assortment, config ->
            if (!config.displayBanners) filterAllBanners(assortment) else assortment
        }

    /**
     * A removed banner drops its whole subtree, and null children stay null rather than becoming
     * empty.
     */
    fun filterAllBanners(assortment: List<ApiAssortmentEntry>): List<ApiAssortmentEntry> =
        assortment.filter { it.type != "banner" }
            .map { it.copy(children = it.children?.let(::filterAllBanners)) }
}
