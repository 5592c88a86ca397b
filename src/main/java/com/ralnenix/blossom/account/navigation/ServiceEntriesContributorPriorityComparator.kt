/*
 * Only the integer priority is compared, so contributors with equal priorities compare as equal.
 */
package com.ralnenix.blossom.account.navigation

// Orders contributors by ascending priority.
class ServiceEntriesContributorPriorityComparator : Comparator<ServiceEntriesContributor> {
    override fun compare(o1: ServiceEntriesContributor, o2: ServiceEntriesContributor): Int =
        compareValues(o1.priority, o2.priority)
}
