/*
 * Empty final class with no fields or methods; SeriesProduct exposes one shared instance as
 * Companion.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class SeriesProduct$Companion {
}
