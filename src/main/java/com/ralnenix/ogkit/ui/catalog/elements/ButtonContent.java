/*
 * Captures every argument of one catalog button call so the Compose runtime can run it again as a
 * Function2 that takes a Composer and a changed mask. The public invoke unboxes the mask and calls
 * the private invoke, which switches on kind to pick the button composable and passes each stored
 * field back in its original position. The first constructor serves kinds 0 to 2 with a
 * CatalogScope and a String. The second fixes kind 3 and reuses those same two slots for button
 * colors and a border stroke.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.DefaultButtonColors;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.secrets.SecretsKt;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.theme.AssetDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okio.Okio;

public final class ButtonContent implements Function2 {

    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Holds a String for kinds 0 to 2 and a BorderStroke for kind 3. The casts in the private
     * invoke rely on that pairing and throw ClassCastException if it is broken.
     */
    public final Object extra;
    public final boolean enabled;
    public final TextStyle style;
    public final Shape shape;
    public final AssetDefinition definition;
    /**
     * The caller's changed mask, kept as given; the forced bit is added only when the button is
     * drawn again.
     */
    public final int changedFlags;
    /**
     * Holds a CatalogScope for kinds 0 to 2 and DefaultButtonColors for kind 3, read back with a
     * cast chosen by kind.
     */
    public final Object scopeOrColors;
    // 0 = primary, 1 = tertiary, 2 = secondary, otherwise blossom button
    public final int kind;

    /**
     * Kind must be 0, 1 or 2 here. Any other value falls to the default branch, which casts the
     * CatalogScope to DefaultButtonColors and fails.
     */
    public ButtonContent(CatalogScope scope, String label, Function0 onClick, Modifier modifier, AssetDefinition definition, String extra, boolean enabled, TextStyle style, Shape shape, int changedFlags, int kind) {
        this.kind = kind;
        this.scopeOrColors = scope;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.definition = definition;
        this.extra = extra;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets kind 3, so every invocation takes the default branch that calls
     * SecretsKt.BlossomButton with the given colors and stroke.
     */
    public ButtonContent(String label, Function0 onClick, Modifier modifier, AssetDefinition definition, boolean enabled, DefaultButtonColors colors, BorderStroke stroke, TextStyle style, Shape shape, int changedFlags) {
        this.kind = 3;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.definition = definition;
        this.enabled = enabled;
        this.scopeOrColors = colors;
        this.extra = stroke;
        this.style = style;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object param) {
        // Each branch does the same work. param must be a boxed Number such as an Integer or the
        // cast throws, and Unit is returned to satisfy Function2.
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer) o;
                invoke(composer1, (((Number)param).intValue()));
            return (Object)Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                invoke(composer2, (((Number)param).intValue()));
            return (Object)Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) o;
                invoke(composer3, (((Number)param).intValue()));
            return (Object)Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) o;
                invoke(composer4, (((Number)param).intValue()));
            return (Object)Unit.INSTANCE;
        }
    }

    private final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                CatalogScope scope = (CatalogScope)this.scopeOrColors;
                String label = this.label;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                AssetDefinition definition = this.definition;
                String param = (String)this.extra;
                boolean enabled = this.enabled;
                TextStyle style = this.style;
                Shape shape = this.shape;
                // OR-ing 1 sets the lowest bit of the changed mask, which Compose reads as a
                // forced recomposition, before the result passes through
                // AnchoredGroupPath.updateChangedFlags. For example, changedFlags 6 becomes 7,
                // while 7 stays 7.
                int stateSlots = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
                Okio.PrimaryButton(scope, label, onClick, modifier, definition, param, enabled, style, shape, composer, stateSlots);
            break;
            case 1:
                CatalogScope scope1 = (CatalogScope)this.scopeOrColors;
                String label1 = this.label;
                Function0 onClick1 = this.onClick;
                Modifier modifier1 = this.modifier;
                AssetDefinition definition1 = this.definition;
                String param1 = (String)this.extra;
                boolean enabled1 = this.enabled;
                TextStyle style1 = this.style;
                Shape shape1 = this.shape;
                int stateSlots1 = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
                Okio.TertiaryButton(scope1, label1, onClick1, modifier1, definition1, param1, enabled1, style1, shape1, composer, stateSlots1);
            break;
            case 2:
                CatalogScope scope2 = (CatalogScope)this.scopeOrColors;
                String label2 = this.label;
                Function0 onClick2 = this.onClick;
                Modifier modifier2 = this.modifier;
                AssetDefinition definition2 = this.definition;
                String param2 = (String)this.extra;
                boolean enabled2 = this.enabled;
                TextStyle style2 = this.style;
                Shape shape2 = this.shape;
                int stateSlots2 = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
                Okio.SecondaryButton(scope2, label2, onClick2, modifier2, definition2, param2, enabled2, style2, shape2, composer, stateSlots2);
            break;
            default:
                String label3 = this.label;
                Function0 onClick3 = this.onClick;
                Modifier modifier3 = this.modifier;
                AssetDefinition definition3 = this.definition;
                boolean enabled3 = this.enabled;
                // Only this branch reads scopeOrColors and extra as colors and stroke, in the
                // order BlossomButton expects: colors before stroke, both after enabled.
                DefaultButtonColors colors = (DefaultButtonColors)this.scopeOrColors;
                BorderStroke stroke = (BorderStroke)this.extra;
                TextStyle style3 = this.style;
                Shape shape3 = this.shape;
                int stateSlots3 = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
                SecretsKt.BlossomButton(label3, onClick3, modifier3, definition3, enabled3, colors, stroke, style3, shape3, composer, stateSlots3);
            break;
        }
    }

}
