package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo

/**
 * Works on the captured [values] list; [classId] selects the behaviour:
 * 0 sets collection semantics for at most three items, otherwise a regex match
 * has its first group collected and replaced by the group's index in [values].
 */
class CollectedListLambda(
    val classId: Int,
    val values: ArrayList<String>,
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        return when (classId) {
            0 -> {
                val configuration = argument as SemanticsConfiguration
                // One column; rows are the list size capped at three, e.g. five values give 3, an
                // empty list gives 0.
                configuration.collectionInfo = CollectionInfo(1, values.take(3).size)
                Unit
            }
            else -> {
                val result = argument as MatchResult
                val group = result.groups[1]
                // Without a first group the match comes back unchanged and nothing is added.
                if (group != null) {
                    val value = group.value
                    val list = values
                    list.add(value)
                    // Every occurrence of the group text becomes its new index, e.g. with two
                    // earlier values "{a}" becomes "{2}"; a repeated value is added again.
                    result.value.replace(value, list.lastIndex.toString())
                } else {
                    result.value
                }
            }
        }
    }
}
