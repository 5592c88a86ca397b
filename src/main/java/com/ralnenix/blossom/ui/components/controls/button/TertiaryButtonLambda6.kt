/*
 * Unpacks a TertiaryButtonFullwidthMSpec and draws it with ButtonFullwidthM. The text uses the
 * theme's ondark color when enabled and text.disabled when disabled, both from LocalOGColors. No
 * change tracking happens here: changed is ignored and the body is never skipped, so every call
 * rebuilds the button colors and the button.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import com.ralnenix.blossom.ui.components.controls.button.ButtonFullwidthM
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.OGColors

// Renders a full-width M tertiary button from its catalog spec.
object TertiaryButtonLambda6 : Function4<CatalogScope, TertiaryButtonFullwidthMSpec, Composer, Int, Unit> {
    override fun invoke(scope: CatalogScope, spec: TertiaryButtonFullwidthMSpec, composer: Composer, changed: Int) {
        val text = spec.text
        val icon = spec.icon
        val onClick = spec.onClick
        val modifier = spec.modifier
        val enabled = spec.enabled
        val contentPadding = ButtonDefaults.ContentPadding
        // The two LocalOGColors reads are separate replace groups with the same key. Each returns
        // the OGColors provided above this point in the tree.
        composer.startReplaceGroup(1885250450)
        val colors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        val ondark = colors.text.ondark
        composer.startReplaceGroup(1885250450)
        val disabledColors: OGColors = composer.consume(LocalOGColors)
        composer.endReplaceGroup()
        // The colors are resolved on every call because this renderer never skips. They depend
        // only on the theme, not on the spec.
        val buttonColors = ButtonDefaults.textButtonColors_RGew2ao(ondark, disabledColors.text.disabled, composer, 1)
        // The modifier comes from the spec, so any full-width sizing the spec carries reaches
        // ButtonFullwidthM unchanged.
        ButtonFullwidthM(text, onClick, modifier, icon, enabled, buttonColors, null, spec.textStyle, spec.shape, composer, 1572864, 0)
    }
}
