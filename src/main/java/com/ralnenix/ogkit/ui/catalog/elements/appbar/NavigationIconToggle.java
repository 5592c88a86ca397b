package com.ralnenix.ogkit.ui.catalog.elements.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationIconToggle implements Function0 {

    public final Function1 onToggle;
    public final boolean selected;
    public final boolean enabled;

    public NavigationIconToggle(boolean selected, boolean enabled, Function1 onToggle) {
        this.selected = selected;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke() {
        // The value passed is true only when selected is false and enabled is true. Any other input
        // gives false.
        boolean enabled = !this.selected && this.enabled;
        this.onToggle.invoke(enabled);
        return (Object)Unit.INSTANCE;
    }

}
