/*
 * Wraps one Campaign so that its serialization goes through CampaignReferenceResolver rather than
 * Campaign's own serializer.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.deals.model.Campaign
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ResolvedCampaign(
    @Serializable(with = CampaignReferenceResolver::class)
    val campaign: Campaign
)
