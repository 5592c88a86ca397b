/*
 * Pairs one image with a list of articles; equality and hashing use both fields, and the text form
 * lists them in order.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import app.AppModule$$ExternalSyntheticOutline0;

import java.util.ArrayList;

public final class ShopTheLook {
    public final ArrayList articles;
    public final Image image;

    public ShopTheLook(Image image, ArrayList articles) {
        this.image = image;
        // Stores the caller's list without copying it; image and articles must be non-null,
        // because every method below dereferences them.
        this.articles = articles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopTheLook)) {
            return false;
        }
        ShopTheLook shopTheLook = (ShopTheLook) obj;
        // Image is checked first, so the articles are compared only when the images already match.
        return this.image.equals(shopTheLook.image) && this.articles.equals(shopTheLook.articles);
    }

    @Override
    public final int hashCode() {
        // Calculated as 31 * image hash + articles hash; for example, hashes 2 and 5 give 62 + 5 =
        // 67, and int overflow simply wraps.
        return this.articles.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShopTheLook(image=");
        sb.append(this.image);
        sb.append(", articles=");
        return AppModule$$ExternalSyntheticOutline0.m(")", sb, this.articles);
    }
}
