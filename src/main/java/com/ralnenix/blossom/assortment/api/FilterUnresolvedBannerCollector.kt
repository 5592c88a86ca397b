package com.ralnenix.blossom.assortment.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes unresolved banners from each emitted assortment before passing it on.
 */
@Suppress("UNCHECKED_CAST")
internal class FilterUnresolvedBannerCollector(private val collector: FlowCollector<List<*>>) : FlowCollector<List<*>> {

    /**
     * Callers must emit only ApiAssortmentEntry lists; the unchecked cast checks nothing, so other
     * elements fail when read.
     */
    override suspend fun emit(value: List<*>) {
        collector.emit(
            value = (value as List<ApiAssortmentEntry>).filterUnresolvedBanners()
        )
    }
}
