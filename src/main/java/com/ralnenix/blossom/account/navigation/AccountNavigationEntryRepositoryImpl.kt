package com.ralnenix.blossom.account.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Joins the entries of all [contributors] in ascending priority. Nothing is emitted until every
 * contributor has emitted once.
 */
class AccountNavigationEntryRepositoryImpl(
    private val contributors: List<ServiceEntriesContributor>,
) : AccountNavigationEntryRepository {

    override val entries: Flow<List<UIServiceEntry>> = combine(
        contributors.sortedWith(ServiceEntriesContributorPriorityComparator()).map { it.entries() },
    ) { parts -> parts.flatMap { it } }
}
