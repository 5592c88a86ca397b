/*
 * Empty final class with no fields or methods; Reviewer exposes one shared instance of it as
 * Companion.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Reviewer$Companion {
}
