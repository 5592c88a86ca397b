/*
 * Delegates loading one campaign by id to the repository's remoteData and returns its Result.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.deals.config.DealsConfig

internal suspend fun DealsRepositoryImpl.loadCampaign(campaignId: String, config: DealsConfig) =
    remoteData.getCampaign(campaignId)
