/*
 * Draws the generic TertiaryButtonSpec as a full-width tertiary button. Only the spec's text,
 * onClick, icon and enabled state are used; the remaining button arguments are passed as null. The
 * scope and the spec are both change-checked, and the call is skipped only when both are
 * unchanged.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composer
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

// Overrides the generic tertiary button spec with the full-width tertiary button.
object TertiaryButtonLambda7 : Function4<CatalogScope, TertiaryButtonSpec, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, spec: TertiaryButtonSpec, composer: Composer, changed: Int) {
        var flags = changed
        // The scope's state goes into bits 1–2: 4 if it changed, 2 if not. Bit 8 selects identity
        // comparison.
        if ((changed and 6) == 0) {
            flags = (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2) or changed
        }
        // The spec's state goes into bits 4–5: 32 if it changed, 16 if not. Bit 0x40 selects
        // identity comparison.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (if ((changed and 0x40) == 0) composer.changed(spec) else composer.changedInstance(spec)) 32 else 16)
        }
        // Skipping also needs bit 0x80 set by the caller. With changed=0 and nothing changed,
        // flags is 2|16=18, which masked with 0x93 is 18, not 146, so the button is still redrawn.
        if ((flags and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = spec.text
        val onClick = spec.onClick
        val icon = spec.icon
        val enabled = spec.enabled
        // Only the scope's bits are forwarded, with 8 added. The spec's bits are dropped because
        // the spec is passed as separate fields.
        TertiaryButtonFullwidthM(scope, text, onClick, null, icon, enabled, null, null, composer, 8 or (flags and 0xe), 100)
    }
}
