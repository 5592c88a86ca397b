package com.ralnenix.blossom.adjust

import kotlin.comparisons.compareValues

// All contributors share the same sort key, so sorting keeps their original order.
class CustomParameterComparator : Comparator<ParameterContributor> {
  /**
   * Always 0: every pair ties, so only stable sorts preserve input order.
   */
  override fun compare(o: ParameterContributor, o1: ParameterContributor): Int = compareValues(0, 0)
}
