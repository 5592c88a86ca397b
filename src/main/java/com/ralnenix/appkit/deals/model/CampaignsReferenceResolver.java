/*
 * Follows the same pattern as the single-campaign resolver, except that the Campaign serializer is
 * first wrapped in LossySerializer before it and a two-argument function go to the base class.
 */
package com.ralnenix.appkit.deals.model;

import app.AppModule$$ExternalSyntheticLambda4;

import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer;
import com.ralnenix.kotlinx.serialization.LossySerializer;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

public final class CampaignsReferenceResolver extends ReferenceResolvingJsonTransformationSerializer {
    /**
     * The LossySerializer wrapper sets this instance apart from the single-Campaign one; its
     * second argument, 2, is passed as given.
     */
    public static final CampaignsReferenceResolver INSTANCE = new CampaignsReferenceResolver(new LossySerializer(Campaign.Companion_2.serializer(), 2), new AppModule$$ExternalSyntheticLambda4(12));

    public CampaignsReferenceResolver(KSerializer serializer, Function2 function) {
        super(serializer, function);
    }
}
