/*
 * Orders contributors by ascending priority, so one with priority -1 sorts before one left at 0.
 */
package com.ralnenix.blossom.base.network

import com.ralnenix.blossom.base.network.BlossomUserAgentProvider.Contributor

class ContributorPriorityComparator : Comparator<Contributor> {
    override fun compare(first: Contributor, second: Contributor): Int =
        compareValues(first.getPriority(), second.getPriority())
}
