/*
 * One Function1 class holds two callbacks, and kind chooses between them. Kind 0 prepares a dialog
 * window: it clears the background to transparent, turns on dimming behind the window at the given
 * amount, and then hands the window to the wrapped callback. Kind 1 is a placement block that
 * places the captured Placeable at its origin inside a layer whose alpha is the stored amount.
 */
package com.ralnenix.ogkit.ui.compose

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

class FullScreenDialogLambda private constructor(
    private val kind: Int,
    private val amount: Float,
    private val payload: Any
) : Function1<Any, Unit> {

    constructor(amount: Float, proxy: Function1<Window, Unit>) : this(0, amount, proxy)
    constructor(placeable: Placeable, measure: Float) : this(1, measure, placeable)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val window = p1 as Window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes.dimAmount = amount
                // The dim settings are applied before the wrapped callback runs, so that callback
                // sees them and can still change them.
                @Suppress("UNCHECKED_CAST")
                (payload as Function1<Window, Unit>).invoke(window)
            }
            else -> {
                with(p1 as Placeable.PlacementScope) {
                    (payload as Placeable).placeRelativeWithLayer(0, 0) {
                        alpha = amount
                    }
                }
            }
        }
    }
}
