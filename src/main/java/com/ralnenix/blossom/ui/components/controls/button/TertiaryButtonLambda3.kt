/*
 * Draws a full-width tertiary button labelled "Tertiary Button" with the theme's fullRounded shape
 * and a do-nothing click handler. The handler is created once, kept in the composition, and reused
 * on every recomposition.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Catalog demo: a full-width tertiary button with a remembered no-op click handler.
object TertiaryButtonLambda3 : Function3<CatalogScope, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller left bits 1–2 of changed clear, the scope is compared with the previous
        // composition. The result is 4 if it differs and 2 if not. Bit 8 picks an identity
        // comparison instead of an equality comparison.
        if ((flags and 6) == 0) {
            flags = flags or (if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        // The body is skipped only when the flags masked with 0x13 equal 18. For example,
        // changed=16 with an unchanged scope gives 18, but changed=0 gives 2, so the button is
        // redrawn.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(2123105420)
        var remembered = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this group yet. Storing the lambda once
        // makes later passes hand the same onClick instance to the button.
        if (remembered === Composer.Empty) {
            remembered = {}
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // Only the scope's bits (flags and 0xe) are forwarded, merged with the constant 0x36db8.
        TertiaryButtonFullwidthM(scope, "Tertiary Button", onClick, Modifier, null, false, null, Theme.getShapes(composer, 0).fullRounded, composer, 0x36db8 or (flags and 0xe), 32)
    }
}
