/*
 * Holds a list of campaigns and hands its serialization to CampaignsReferenceResolver.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.Serializable

@Serializable
data class Campaigns(
    @Serializable(with = CampaignsReferenceResolver::class)
    val items: List<Campaign>
)
