package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * Either returns the captured [value] for any argument, or marks a semantics node
 * as the collection item at that index; [classId] selects the behaviour.
 */
class IndexSemanticsLambda(
    val value: Int,
    val classId: Int,
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        return when (classId) {
            // The argument is ignored and the captured value is returned as is.
            0 -> value
            else -> {
                // The argument must be a SemanticsConfiguration or the cast throws; Unit is
                // returned only to fill the Any result.
                val configuration = argument as SemanticsConfiguration
                configuration[SemanticsProperties.CollectionItemInfo] = CollectionItemInfo(value, 1, 0, 1)
                Unit
            }
        }
    }
}
