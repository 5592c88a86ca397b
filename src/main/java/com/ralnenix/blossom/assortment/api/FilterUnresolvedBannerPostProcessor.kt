package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.base.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Removes every banner that no resolver gave a state. Runs last, so all resolvers come before it.
 */
class FilterUnresolvedBannerPostProcessor : AssortmentPostProcessor.Processor {

    override val priority: Int
        get() = Priority.Value.TERMINAL.value

    override fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>): Flow<List<ApiAssortmentEntry>> =
        assortmentFlow.map { it.filterUnresolvedBanners() }
}

/**
 * Recursive, so unresolved banners among the children are removed too.
 */
internal fun List<ApiAssortmentEntry>.filterUnresolvedBanners(): List<ApiAssortmentEntry> =
    filterNot { it.type == "banner" && it.resolvedState == null }
        .map { it.copy(children = it.children?.filterUnresolvedBanners()) }
