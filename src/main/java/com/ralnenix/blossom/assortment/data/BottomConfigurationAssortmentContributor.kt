/*
 * Passes the configuration's bottom static entries through unchanged, as the assortment part
 * sorted last.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.base.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The configuration's static entries shown below all other entries.
 */
class BottomConfigurationAssortmentContributor(
    configFlow: Flow<AssortmentFeatureConfiguration>,
) : AssortmentContributor {

    override val priority: Int
        get() = Priority.Value.LAST.value

    /**
     * Each configuration emission re-emits the bottom list as raw API entries. No conversion
     * happens here, and an empty list yields an empty part.
     */
    override val assortment: Flow<Collection<ApiAssortmentEntry>> = configFlow.map { it.staticEntriesBottom }
}
