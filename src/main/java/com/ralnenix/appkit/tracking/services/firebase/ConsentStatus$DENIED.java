/*
 * A denied Firebase consent status, shared through the single INSTANCE, whose toString gives
 * "DENIED".
 */
package com.ralnenix.appkit.tracking.services.firebase;

/**
 * AppKit Firebase denied consent status
 * <p>
 * Represents a denied consent.
 */
public final class ConsentStatus$DENIED implements ConsentStatus {
    public static final ConsentStatus$DENIED INSTANCE = new ConsentStatus$DENIED();

    @Override
    public String toString() {
        return "DENIED";
    }

    @Override
    public boolean equals(Object other) {
        // Any instance of this class counts as equal. Together with the fixed hashCode, this keeps
        // equal values hashing alike.
        return this == other || other instanceof ConsentStatus$DENIED;
    }

    @Override
    public int hashCode() {
        return 1664714158;
    }

}
