/*
 * Value holder for a list of seals; equality, hash code and text form all come from that single
 * list.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import app.AppModule$$ExternalSyntheticOutline0;

import java.util.ArrayList;

public final class ArticleStandards {
    public final ArrayList seals;

    public ArticleStandards(ArrayList seals) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // this object.
        this.seals = seals;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleStandards)) {
            return false;
        }
        ArticleStandards articleStandards = (ArticleStandards) obj;
        // ArrayList equality, so two holders match only when their seals are equal element by
        // element and in the same order.
        return this.seals.equals(articleStandards.seals);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since both depend only on the seals list.
        return this.seals.hashCode();
    }

    @Override
    public final String toString() {
        return AppModule$$ExternalSyntheticOutline0.m(")", new StringBuilder("ArticleStandards(seals="), this.seals);
    }
}
