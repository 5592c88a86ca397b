/*
 * Drawable-resource numbers for storefinder; logo_icon equals 2131231169, the same as in the ui
 * drawable class.
 */
package com.ralnenix.blossom.storefinder;

public final class R$drawable {
    public static int logo_icon = 2131231169;
    public static int shop_finder_map_location = 2131231262;

    private R$drawable() {
    }
}
