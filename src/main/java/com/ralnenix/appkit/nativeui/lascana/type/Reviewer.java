/*
 * Exposes, through static fields, an Apollo ObjectType for the GraphQL type name "Reviewer", built
 * with an empty list, plus one shared companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

public abstract class Reviewer {
    public static final Reviewer$Companion Companion = new Reviewer$Companion();
    public static final ObjectType type = new ObjectType("Reviewer", EmptyList.INSTANCE);
}
