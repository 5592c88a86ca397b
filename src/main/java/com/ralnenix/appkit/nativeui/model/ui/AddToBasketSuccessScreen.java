/*
 * Screen model that holds an ordered list of components and exposes it through getComponents.
 * Equality, hash code and text form come from that list alone, so two screens with equal
 * components in the same order are equal.
 */
package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModule$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

public final class AddToBasketSuccessScreen extends DecodeUtils {
    public final ArrayList components;

    public AddToBasketSuccessScreen(ArrayList components) {
        // Stores the caller's list without copying it; the list must be non-null.
        this.components = components;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToBasketSuccessScreen)) {
            return false;
        }
        return this.components.equals(((AddToBasketSuccessScreen) obj).components);
    }

    @Override
    public final List getComponents() {
        // Hands out the live list, so a caller that changes it also changes this screen and its
        // hash code.
        return this.components;
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return AppModule$$ExternalSyntheticOutline0.m(")", new StringBuilder("AddToBasketSuccessScreen(components="), this.components);
    }
}
