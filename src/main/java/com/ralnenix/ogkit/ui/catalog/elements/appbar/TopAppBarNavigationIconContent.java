/*
 * Stores the arguments of one top app bar navigation icon call so Compose can rerun it as a
 * Function2. On each run the changed mask is unboxed and the stored flags gain the forced bit.
 * Everything then goes to UnsignedKt.TopAppBarNavigationIcon together with the untouched default
 * mask.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopAppBarNavigationIconContent implements Function2 {

    public final CatalogScope scope;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final OnBackPressedDispatcherOwner owner;
    public final Function1 onToggle;
    public final int changedFlags;
    public final int defaultMask;

    /**
     * Takes selected before enabled, the same order the call to TopAppBarNavigationIcon uses. Both
     * are booleans, so swapped arguments would still compile.
     */
    public TopAppBarNavigationIconContent(CatalogScope scope, boolean visible, boolean selected, boolean enabled, OnBackPressedDispatcherOwner owner, Function1 onToggle, int changedFlags, int defaultsGroup) {
        this.scope = scope;
        this.visible = visible;
        this.enabled = enabled;
        this.selected = selected;
        this.owner = owner;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultsGroup;
    }

    @Override
    public final Object invoke(Object o, Object param) {
        Composer composer = (Composer) o;
        invoke(composer, (((Number)param).intValue()));
        return (Object)Unit.INSTANCE;
    }

    private final void invoke(Composer composer, int i) {
        // Only changedFlags gets the value 1 ORed in, for example 4 becomes 5; defaultMask is
        // passed through unchanged.
        int stateSlots = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
        UnsignedKt.TopAppBarNavigationIcon(this.scope, this.visible, this.selected, this.enabled, this.owner, this.onToggle, composer, stateSlots, this.defaultMask);
    }

}
