/*
 * Empty final class with no fields or methods; ShopTheLook exposes one shared instance as
 * Companion.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class ShopTheLook$Companion {
}
