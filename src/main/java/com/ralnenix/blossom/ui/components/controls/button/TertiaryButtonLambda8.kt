/*
 * Draws an enabled XS tertiary button with the theme's fullRounded shape and a do-nothing click
 * handler. The handler is created on the first composition and kept in the composer, so
 * recompositions reuse it.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Catalog demo: an enabled XS tertiary button with a remembered no-op click handler.
object TertiaryButtonLambda8 : Function3<CatalogScope, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller gave no state for the scope, the scope is compared now. The result is 4 if
        // it changed and 2 if not, using identity comparison when bit 8 is set.
        if ((flags and 6) == 0) {
            flags = flags or (if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        // For example, changed=16 with an unchanged scope gives 18, which matches, so the whole
        // body is skipped. changed=0 gives 2, and the body runs.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-603453268)
        var remembered = composer.rememberedValue()
        // The first composition stores the empty lambda, and later passes read back that same
        // instance. This lets the button see an onClick that never changes.
        if (remembered === Composer.Empty) {
            remembered = {}
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // The literal true makes this the enabled demo; the next demo passes false instead.
        TertiaryButtonXS(scope, onClick, Modifier, null, true, null, Theme.getShapes(composer, 0).fullRounded, composer, 0x36db8 or (flags and 0xe))
    }
}
