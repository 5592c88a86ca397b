package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract

/**
 * Uses the captured [flag] either to size collection semantics (three rows when set,
 * two otherwise) or to copy a push settings state with it; [classId] selects the behaviour.
 */
class FlagSemanticsLambda(
    val classId: Int,
    val flag: Boolean,
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        return when (classId) {
            0 -> {
                val configuration = argument as SemanticsConfiguration
                // One column, with three rows when flag is set and two otherwise.
                val count = if (flag) 3 else 2
                configuration.collectionInfo = CollectionInfo(1, count)
                Unit
            }
            // Sizes the collection the same way as classId 0.
            1 -> {
                val configuration = argument as SemanticsConfiguration
                val count = if (flag) 3 else 2
                configuration.collectionInfo = CollectionInfo(1, count)
                Unit
            }
            else -> {
                // The argument must be a PushSettingsContract.State; flag fills the first copy
                // parameter and the other fields keep their current values.
                val state = argument as PushSettingsContract.State
                state.copy(flag)
            }
        }
    }
}
