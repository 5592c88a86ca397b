/*
 * Public deals API. Its implementation forwards configure to DealsConfigProvider and both reads to
 * DealsRepositoryImpl, so flows obtained earlier load again once a different config is set.
 */
package com.ralnenix.appkit.deals

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfig
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.deals.model.Campaign
import kotlinx.coroutines.flow.Flow

/** The deals part of the SDK: the campaigns from the deals API, once configured. */
interface OGDeals {
    /**
     * Setting a config equal to the current one emits nothing, since the provider holds a
     * StateFlow.
     */
    fun configure(config: DealsConfig)

    fun getCampaigns(): Flow<Result<List<Campaign>>>

    fun getCampaign(campaignId: String): Flow<Result<Campaign>>
}

internal class OGDealsImpl(
    private val configProvider: DealsConfigProvider,
    private val repository: DealsRepositoryImpl,
) : OGDeals {
    override fun configure(config: DealsConfig) = configProvider.update(config)

    override fun getCampaigns() = repository.getCampaigns()

    override fun getCampaign(campaignId: String) = repository.getCampaign(campaignId)
}
