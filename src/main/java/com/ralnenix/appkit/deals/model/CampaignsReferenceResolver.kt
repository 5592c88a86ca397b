package com.ralnenix.appkit.deals.model

import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer
import com.ralnenix.kotlinx.serialization.LossyNonNullListSerializer

/** Decodes the campaigns that can be read, each with its references resolved (see CampaignReferenceResolver). */
object CampaignsReferenceResolver : ReferenceResolvingJsonTransformationSerializer<List<Campaign>>(
    LossyNonNullListSerializer(Campaign.serializer()), { _, path -> path.first().removeSuffix("s") }
)
