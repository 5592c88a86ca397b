/*
 * Replays one of three composables with the captured target, flag and changed mask whenever
 * Compose calls it with a composer; classId picks the callee and must match the target's runtime
 * type, because invoke casts it.
 */
package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil3.size.CheckoutPushBenefits
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.ui.components.CategoryImage
import io.ktor.util.PrePushBenefits

/**
 * Re-runs a composable taking a target and a flag with its captured arguments on
 * recomposition; [classId] selects which composable is re-run.
 */
class FlagRecomposeLambda(
    val target: Any,
    val flag: Boolean,
    val changed: Int,
    val classId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, forceFlags: Int) {
        when (classId) {
            0 -> {
                // The lowest bit of the changed mask is always set: 4 becomes 5, while 5 stays 5.
                val flags = updateChangedFlags(changed or 1)
                PrePushBenefits(target as Modifier, flag, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                CheckoutPushBenefits(target as Modifier, flag, composer, flags)
            }
            else -> {
                // Every classId other than 0 or 1 lands here, so target must be a BraCategory or
                // the cast throws ClassCastException.
                val flags = updateChangedFlags(changed or 1)
                CategoryImage(target as BraCategory, flag, composer, flags)
            }
        }
    }
}
