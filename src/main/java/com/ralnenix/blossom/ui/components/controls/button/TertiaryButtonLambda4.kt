/*
 * Unpacks a TertiaryButtonXSSpec and draws it with ButtonXS. The text color comes from the current
 * OGColors: ondark when enabled and text.disabled when not. Neither changed nor composer.skipping
 * is checked, so the full body runs on every call.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import com.ralnenix.blossom.ui.components.controls.button.ButtonXS
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.OGColors

// Renders an XS tertiary button from its catalog spec.
object TertiaryButtonLambda4 : Function4<CatalogScope, TertiaryButtonXSSpec, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, spec: TertiaryButtonXSSpec, composer: Composer, changed: Int) {
        val text = spec.text
        val icon = spec.icon
        val onClick = spec.onClick
        val modifier = spec.modifier
        val enabled = spec.enabled
        val contentPadding = ButtonDefaults.ContentPadding
        // LocalOGColors is read inside a replace group, so the composer tracks that read as its
        // own group. The value is whatever OGColors the nearest provider supplies.
        composer.startReplaceGroup(1885250450)
        val colors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        val ondark = colors.text.ondark
        composer.startReplaceGroup(1885250450)
        val disabledColors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        // textButtonColors takes the enabled content color first and the disabled color second.
        // ButtonXS chooses between them using spec.enabled.
        val buttonColors = ButtonDefaults.textButtonColors_RGew2ao(ondark, disabledColors.text.disabled, composer, 1)
        // Arguments follow ButtonXS's own order, in which icon comes after modifier. The slot
        // after buttonColors is always null here, and spec.textStyle and spec.shape pass through
        // unchanged.
        ButtonXS(text, onClick, modifier, icon, enabled, buttonColors, null, spec.textStyle, spec.shape, composer, 1572864, 0)
    }
}
