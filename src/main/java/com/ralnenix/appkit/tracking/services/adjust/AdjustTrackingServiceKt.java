/*
 * Holds a shared pattern for characters outside the ASCII letters and digits.
 */
package com.ralnenix.appkit.tracking.services.adjust;

import kotlin.text.Regex;

public abstract class AdjustTrackingServiceKt {
    public static final Regex unsafeCharacters = new Regex("[^a-zA-Z0-9]");
}
