/*
 * Merges deals-campaign banners into an assortment list. DealsBannerResolver is a post-processor
 * that combines the assortment flow with the campaign flow. On each emission it passes the current
 * configuration, campaigns and entries to dealsBannerResolverInvoke, which builds one banner entry
 * per campaign that has a banner and inserts it at that banner's index.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.blossom.assortment.api.ApiBannerState
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

suspend fun dealsBannerResolverInvoke(
    config: DealsFeatureConfiguration,
    campaigns: Result<List<Campaign>>,
    banners: List<ApiAssortmentEntry>
): List<ApiAssortmentEntry> {
    // When the feature is off, the incoming list is returned unchanged, even if campaigns loaded.
    if (!config.isEnabled) return banners

    // A failed campaign lookup inserts no deal banners
    val dealsCampaigns = when (val mapped = campaigns) {
        is Result.Success -> mapped.value
        is Result.Failure -> emptyList()
    }
    // Campaigns without a banner are dropped, and each remaining one yields an entry paired with
    // the position it asks for.
    val dealSpots = dealsCampaigns
        .mapNotNull { campaign ->
            val banner = campaign.banner ?: return@mapNotNull null
            val id = "app://deals/${campaign.id}"
            val state = ApiBannerState(
                url = id,
                title = banner.title?.value,
                subtitle = banner.subtitle?.value,
                imageUrl = banner.image.url
            )
            ApiAssortmentEntry(
                type = "banner",
                id = banner.id,
                url = "app://deals/${campaign.id}",
                resolvedState = state
            ) to banner.index
        }
    val resultList = banners.toMutableList()
    // Inserts run in campaign order on the growing list, so earlier inserts shift later positions.
    // An index past the end is clamped: index 9 into 3 entries appends at 3, and a negative index
    // goes to 0.
    dealSpots.forEach { (banner, index) ->
        resultList.add(index.coerceIn(0..resultList.size), banner)
    }
    return resultList.toList()
}

/** Puts the deals campaigns' banners into the assortment. */
class DealsBannerResolver(
    private val config: StateFlow<DealsFeatureConfiguration>,
    private val ogDeals: OGDeals,
) : AssortmentPostProcessor.Processor {
    override val priority: Int
        get() = 0

    /**
     * This re-runs whenever either flow emits, and the configuration is only read at that moment,
     * so a configuration change on its own emits nothing.
     */
    override fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>): Flow<List<ApiAssortmentEntry>> =
        combine(assortmentFlow, ogDeals.getCampaigns()) { banners, campaigns ->
            dealsBannerResolverInvoke(config.value, campaigns, banners)
        }
}
