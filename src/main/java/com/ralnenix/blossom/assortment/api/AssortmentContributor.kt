package com.ralnenix.blossom.assortment.api

import kotlinx.coroutines.flow.Flow

/**
 * Supplies a part of the assortment. The parts of all contributors are joined in ascending
 * [priority], so a lower priority comes first.
 */
interface AssortmentContributor {
    val priority: Int

    val assortment: Flow<Collection<ApiAssortmentEntry>>
}
