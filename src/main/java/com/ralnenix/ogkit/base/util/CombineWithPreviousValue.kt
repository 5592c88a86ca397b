package com.ralnenix.ogkit.base.util

import java.util.UUID

/**
 * Combines two values into a [Pair]; [classId] selects the variant.
 */
class `FlowKt$combineWithPreviousValue$1`(
  val classId: Int,
) : suspend (Any?, Any?) -> Pair<Any?, Any?> {

  /**
   * Variant 0 needs a Pair as first or throws ClassCastException; other variants cast to String
   * and UUID.
   */
  override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> =
    when (classId) {
      // The previous pair's second value becomes the new first value.
      0 -> (first as Pair<*, *>).second to second
      else -> (first as String?) to (second as UUID?)
    }
}
