/*
 * Exposes, through static fields, an Apollo ObjectType for the GraphQL type name "Seo", built with
 * an empty list, plus a shared companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

public abstract class Seo {
    public static final Seo$Companion Companion = new Seo$Companion();
    public static final ObjectType type = new ObjectType("Seo", EmptyList.INSTANCE);
}
