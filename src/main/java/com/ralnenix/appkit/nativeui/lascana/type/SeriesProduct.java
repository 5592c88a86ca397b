/*
 * Exposes, through static fields, an Apollo ObjectType for the GraphQL type name "SeriesProduct",
 * built with an empty list, plus a shared companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

public abstract class SeriesProduct {
    public static final SeriesProduct$Companion Companion = new SeriesProduct$Companion();
    public static final ObjectType type = new ObjectType("SeriesProduct", EmptyList.INSTANCE);
}
