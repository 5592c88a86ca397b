/*
 * Value holder for a list of articles; equality, hash code and text form all come from that single
 * list.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import app.AppModule$$ExternalSyntheticOutline0;

import java.util.ArrayList;

public final class MoreFromTheSeries {
    public final ArrayList articles;

    public MoreFromTheSeries(ArrayList articles) {
        // Keeps the caller's list itself, not a copy; articles must be non-null because equals,
        // hashCode and toString dereference it.
        this.articles = articles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreFromTheSeries)) {
            return false;
        }
        // ArrayList equality, so both the order of the articles and each article's equality
        // matter.
        return this.articles.equals(((MoreFromTheSeries) obj).articles);
    }

    @Override
    public final int hashCode() {
        return this.articles.hashCode();
    }

    @Override
    public final String toString() {
        return AppModule$$ExternalSyntheticOutline0.m(")", new StringBuilder("MoreFromTheSeries(articles="), this.articles);
    }
}
