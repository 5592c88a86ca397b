package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer

/** Decodes one campaign, its references resolved; a reference's type is its path's first part less a trailing "s". */
object CampaignReferenceResolver : ReferenceResolvingJsonTransformationSerializer<Campaign>(
    Campaign.serializer(), { _, path -> path.first().removeSuffix("s") }
)
