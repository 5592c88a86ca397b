/*
 * Screen model made of a screen id and an ordered list of components. The constructor takes the
 * components first, while toString prints the screenId first. Equality and hashing use both
 * fields, and getComponents hands out the stored list itself.
 */
package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModule$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailScreen extends DecodeUtils {
    public final ArrayList components;
    public final String screenId;

    public ProductDetailScreen(ArrayList components, String screenId) {
        this.screenId = screenId;
        // Stores the caller's list without copying it; both arguments must be non-null, because
        // equals, hashCode and toString dereference them.
        this.components = components;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailScreen)) {
            return false;
        }
        ProductDetailScreen productDetailScreen = (ProductDetailScreen) obj;
        // The id is compared first, so the component lists are compared only for screens that
        // share a screenId.
        return this.screenId.equals(productDetailScreen.screenId) && this.components.equals(productDetailScreen.components);
    }

    @Override
    public final List getComponents() {
        // Returns the live list; changing it changes this screen's equality and hash code.
        return this.components;
    }

    @Override
    public final int hashCode() {
        // Calculated as 31 * screenId hash + components hash; for example, hashes 3 and 10 give 93
        // + 10 = 103, with int overflow wrapping.
        return this.components.hashCode() + (this.screenId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductDetailScreen(screenId=");
        sb.append(this.screenId);
        sb.append(", components=");
        return AppModule$$ExternalSyntheticOutline0.m(")", sb, this.components);
    }
}
