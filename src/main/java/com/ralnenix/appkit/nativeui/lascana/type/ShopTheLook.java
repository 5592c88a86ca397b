/*
 * Exposes, through static fields, an Apollo ObjectType for the GraphQL type name "ShopTheLook",
 * built with an empty list, plus a shared companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

public abstract class ShopTheLook {
    public static final ShopTheLook$Companion Companion = new ShopTheLook$Companion();
    public static final ObjectType type = new ObjectType("ShopTheLook", EmptyList.INSTANCE);
}
