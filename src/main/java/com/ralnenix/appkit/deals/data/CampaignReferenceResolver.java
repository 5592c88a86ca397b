/*
 * Exposes one shared serializer that pairs the Campaign serializer with a two-argument function
 * and hands both to the ReferenceResolvingJsonTransformationSerializer base class, which does all
 * of the work.
 */
package com.ralnenix.appkit.deals.data;

import app.AppModule$$ExternalSyntheticLambda4;

import com.ralnenix.appkit.deals.model.Campaign;
import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

public final class CampaignReferenceResolver extends ReferenceResolvingJsonTransformationSerializer {
    public static final CampaignReferenceResolver INSTANCE = new CampaignReferenceResolver(Campaign.Companion_2.serializer(), new AppModule$$ExternalSyntheticLambda4(11));

    /**
     * Adds nothing to the base constructor; INSTANCE is built with fixed arguments.
     */
    public CampaignReferenceResolver(KSerializer serializer, Function2 function) {
        super(serializer, function);
    }
}
