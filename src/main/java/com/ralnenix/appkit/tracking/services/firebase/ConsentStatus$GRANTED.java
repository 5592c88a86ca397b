package com.ralnenix.appkit.tracking.services.firebase;

/**
 * AppKit Firebase granted consent status
 * <p>
 * Represents a granted consent.
 */
public final class ConsentStatus$GRANTED implements ConsentStatus {
    public static final ConsentStatus$GRANTED INSTANCE = new ConsentStatus$GRANTED();

    /**
     * Returns the value
     *
     * @return String
     */
    @Override
    public String toString() {
        return "GRANTED";
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by type, so every GRANTED instance equals INSTANCE, not only the singleton.
        return this == other || other instanceof ConsentStatus$GRANTED;
    }

    @Override
    public int hashCode() {
        // Fixed hash, matching the type-based equality.
        return -1205588248;
    }
}
