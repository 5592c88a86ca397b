/*
 * Screen model for product reviews made of an ordered component list. Equality, hash code and text
 * form come from that list alone, and getComponents returns it without copying.
 */
package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModule$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProductReviewsScreen extends DecodeUtils {
    public final ArrayList components;

    public ProductReviewsScreen(ArrayList components) {
        // Stores the caller's list as it is; it must be non-null because every method below reads
        // it.
        this.components = components;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductReviewsScreen)) {
            return false;
        }
        // ArrayList equality, so the components must match element by element and in the same
        // order.
        return this.components.equals(((ProductReviewsScreen) obj).components);
    }

    @Override
    public final List getComponents() {
        // Returns the live list, so changes made by callers affect this screen's equality and hash
        // code.
        return this.components;
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return AppModule$$ExternalSyntheticOutline0.m(")", new StringBuilder("ProductReviewsScreen(components="), this.components);
    }
}
