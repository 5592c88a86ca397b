package com.ralnenix.appkit.tracking.services.firebase;

/**
 * AppKit ConsentStatus for Firebase Analytics integration
 * <p>
 * {@link ConsentStatus$GRANTED}
 * {@link ConsentStatus$DENIED}
 */
public interface ConsentStatus {
}
