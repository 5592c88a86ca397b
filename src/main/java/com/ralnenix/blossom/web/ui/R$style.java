/*
 * Android style resource id for web dialog animations, in a non-instantiable holder.
 */
package com.ralnenix.blossom.web.ui;

public final class R$style {
    public static int web_dialog_animations = 2132018550;

    private R$style() {
    }
}
