/*
 * Empty final class with no fields or methods; Seo exposes one shared instance of it as Companion.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Seo$Companion {
}
