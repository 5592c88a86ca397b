/*
 * Both reads map the configuration StateFlow, so a collector loads with the current config at once
 * and again with each later value it receives.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Loads the campaigns again each time the configuration changes. */
internal class DealsRepositoryImpl(
    private val configProvider: DealsConfigProvider,
    internal val remoteData: DealsNetworkDataSource,
) {
    /**
     * A success is narrowed to its items; a failure is a Result<Nothing>, so it passes through
     * unchanged.
     */
    fun getCampaigns(): Flow<Result<List<Campaign>>> = configProvider.configState.map { config ->
        when (val result = loadCampaigns(config)) {
            is Result.Success -> Result.Success(result.value.items)
            is Result.Failure -> result
        }
    }

    fun getCampaign(campaignId: String): Flow<Result<Campaign>> =
        configProvider.configState.map { loadCampaign(campaignId, it) }
}
