/*
 * Replays an icon-and-text composable with the captured modifier, painter, text and changed mask
 * whenever Compose calls it with a composer; classId 0 picks one callee and every other value
 * picks the other.
 */
package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import io.ktor.util.PrePushBenefitWithLocalIcon
import ua.hospes.lazygrid.OnboardingBulletPoint

/**
 * Re-runs an icon-and-text row with its captured arguments on recomposition;
 * [classId] selects which composable is re-run.
 */
class IconTextRecomposeLambda(
    val modifier: Modifier,
    val painter: Painter,
    val text: String,
    val changed: Int,
    val classId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, forceFlags: Int) {
        when (classId) {
            0 -> {
                // The changed mask is passed on with its lowest bit set, so 2 becomes 3.
                val flags = updateChangedFlags(changed or 1)
                PrePushBenefitWithLocalIcon(modifier, painter, text, composer, flags)
            }
            else -> {
                // Any classId except 0 reaches this branch, including negative ones.
                val flags = updateChangedFlags(changed or 1)
                OnboardingBulletPoint(modifier, painter, text, composer, flags)
            }
        }
    }
}
