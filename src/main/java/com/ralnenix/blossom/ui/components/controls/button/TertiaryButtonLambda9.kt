/*
 * Draws a disabled XS tertiary button with the theme's fullRounded shape and a do-nothing click
 * handler. Apart from the enabled flag and the group key, it works exactly like the enabled XS
 * demo.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Catalog demo: a disabled XS tertiary button with a remembered no-op click handler.
object TertiaryButtonLambda9 : Function3<CatalogScope, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, composer: Composer, changed: Int) {
        var flags = changed
        // If bits 1–2 of changed are clear, the scope is compared with the previous composition.
        // The result is 4 if it changed and 2 if not, and bit 8 switches to identity comparison.
        if ((flags and 6) == 0) {
            flags = flags or (if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        // The body is skipped only when the flags masked with 0x13 equal 18 and the composer is
        // skipping. changed=0 gives 2, so it runs.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(904110765)
        var remembered = composer.rememberedValue()
        // Storing the handler once keeps the same onClick instance across recompositions, even
        // though the button is disabled.
        if (remembered === Composer.Empty) {
            remembered = {}
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // Passing false for enabled is what sets this demo apart from the enabled XS one.
        TertiaryButtonXS(scope, onClick, Modifier, null, false, null, Theme.getShapes(composer, 0).fullRounded, composer, 0x36db8 or (flags and 0xe))
    }
}
