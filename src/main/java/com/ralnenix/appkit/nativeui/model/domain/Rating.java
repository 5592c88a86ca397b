/*
 * Immutable rating summary of an average score, a count and a distribution map, with equality and
 * hashing built from all three.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import androidx.compose.runtime.Anchor$$ExternalSyntheticOutline0;

import java.util.Map;

public final class Rating {
    public final float averageRating;
    public final int count;
    /**
     * Declared as Object although the constructor accepts only a Map; equals and hashCode depend
     * on the map's own equals and hashCode.
     */
    public final Object ratingDistribution;

    public Rating(float averageRating, int count, Map ratingDistribution) {
        this.averageRating = averageRating;
        this.count = count;
        this.ratingDistribution = ratingDistribution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rating)) {
            return false;
        }
        Rating rating = (Rating) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f,
        // keeping equals consistent with Float.hashCode.
        return Float.compare(this.averageRating, rating.averageRating) == 0 && this.count == rating.count && this.ratingDistribution.equals(rating.ratingDistribution);
    }

    @Override
    public final int hashCode() {
        // Mixes averageRating (via Float.hashCode, times 31), count and the distribution's hash,
        // so every field that equals checks also affects the hash.
        return this.ratingDistribution.hashCode() + Anchor$$ExternalSyntheticOutline0.m(this.count, Float.hashCode(this.averageRating) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Rating(averageRating=" + this.averageRating + ", count=" + this.count + ", ratingDistribution=" + this.ratingDistribution + ")";
    }
}
