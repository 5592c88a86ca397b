/*
 * Keeps the arguments of one catalog switch call so Compose can rerun it as a Function2. invoke
 * unboxes the changed mask and hands scope, modifier, checked state, callback, enabled flag and
 * label to UtilsKt.Switch with the current Composer.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import io.ktor.websocket.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {

    public final CatalogScope scope;
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    public final String label;
    public final int changedFlags;

    public SwitchContent(CatalogScope scope, Modifier modifier, boolean checked, Function1 onCheckedChange, boolean enabled, String label, int changedFlags) {
        this.scope = scope;
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object param) {
        Composer composer = (Composer) o;
        // param must be a boxed Number; a null or non-numeric value makes the unboxing throw.
        invoke(composer, (((Number)param).intValue()));
        return (Object)Unit.INSTANCE;
    }

    private final void invoke(Composer composer, int i) {
        Modifier modifier = this.modifier;
        // The stored mask gets its lowest bit set to force recomposition, so changedFlags 0
        // becomes 1 before AnchoredGroupPath.updateChangedFlags sees it.
        int stateSlots = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
        UtilsKt.Switch(this.scope, modifier, this.checked, this.onCheckedChange, this.enabled, this.label, composer, stateSlots);
    }

}
