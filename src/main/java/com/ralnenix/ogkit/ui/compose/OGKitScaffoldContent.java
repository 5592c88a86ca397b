/*
 * Captures one scaffold call so Compose can rerun it as a Function2: scope, modifier, top and
 * bottom bars, body, background color, drawer flag and overlay. Each run unboxes the changed mask,
 * sets its forced bit and calls LazyGridKt.OGKitScaffold_1YH7lEI with the stored values and the
 * default mask.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ua.hospes.lazygrid.LazyGridKt;

public final class OGKitScaffoldContent implements Function2 {

    public final CatalogScope scope;
    public final Modifier modifier;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function3 bodyContent;
    /**
     * Kept as a raw long and passed on without conversion.
     */
    public final long backgroundColor;
    public final boolean hasDrawer;
    public final ComposableLambdaImpl overlay;
    public final int changedFlags;
    public final int defaultMask;

    public OGKitScaffoldContent(CatalogScope scope, Modifier modifier, Function2 topBar, Function2 bottomBar, Function3 bodyContent, long backgroundColor, boolean hasDrawer, ComposableLambdaImpl overlay, int changedFlags, int defaultsGroup) {
        this.scope = scope;
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.bodyContent = bodyContent;
        this.backgroundColor = backgroundColor;
        this.hasDrawer = hasDrawer;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultsGroup;
    }

    @Override
    public final Object invoke(Object o, Object param) {
        // o must be a Composer and param a boxed Number, or the casts throw.
        invoke((Composer)o, (((Number)param).intValue()));
        return (Object)Unit.INSTANCE;
    }

    private final void invoke(Composer composer, int i) {
        // Example: changedFlags 0 gives 1 here, while defaultMask reaches the scaffold unchanged.
        int stateSlots = AnchoredGroupPath.updateChangedFlags((1) | this.changedFlags);
        LazyGridKt.OGKitScaffold_1YH7lEI(this.scope, this.modifier, this.topBar, this.bottomBar, this.bodyContent, this.backgroundColor, this.hasDrawer, this.overlay, composer, stateSlots, this.defaultMask);
    }

}
