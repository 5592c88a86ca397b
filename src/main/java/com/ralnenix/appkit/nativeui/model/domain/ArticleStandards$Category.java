/*
 * Fixes six standard categories, such as organic or recycled materials, in declaration order.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleStandards$Category {
    OrganicMaterials,
    RecycledMaterials,
    AnimalWelfare,
    ResponsiblySourcedMaterials,
    ImprovedProduction,
    SupportingSocialInitiatives;

    /**
     * Built once from values(), so it lists the constants in that same declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
