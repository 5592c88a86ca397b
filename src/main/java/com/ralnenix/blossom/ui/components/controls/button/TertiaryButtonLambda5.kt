/*
 * Unpacks a TertiaryButtonMSpec and draws it with ButtonM. Text is colored ondark while enabled
 * and text.disabled otherwise, both taken from the OGColors in scope. The body does no change
 * checks and never skips, so it fully recomposes whenever it is called.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import com.ralnenix.blossom.ui.components.controls.button.ButtonM
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.OGColors

// Renders an M tertiary button from its catalog spec.
object TertiaryButtonLambda5 : Function4<CatalogScope, TertiaryButtonMSpec, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, spec: TertiaryButtonMSpec, composer: Composer, changed: Int) {
        val text = spec.text
        val icon = spec.icon
        val onClick = spec.onClick
        val modifier = spec.modifier
        val enabled = spec.enabled
        val contentPadding = ButtonDefaults.ContentPadding
        // Each read of LocalOGColors sits in its own replace group, and both groups share one key.
        // This keeps the group structure the same from one composition to the next.
        composer.startReplaceGroup(1885250450)
        val colors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        val ondark = colors.text.ondark
        composer.startReplaceGroup(1885250450)
        val disabledColors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        // The first color applies while spec.enabled is true and the second applies when it is
        // false. ButtonM receives both and makes that choice itself.
        val buttonColors = ButtonDefaults.textButtonColors_RGew2ao(ondark, disabledColors.text.disabled, composer, 1)
        // Unlike the demo entries, this passes the spec's own modifier, icon, enabled state, text
        // style and shape straight to ButtonM.
        ButtonM(text, onClick, modifier, icon, enabled, buttonColors, null, spec.textStyle, spec.shape, composer, 1572864, 0)
    }
}
