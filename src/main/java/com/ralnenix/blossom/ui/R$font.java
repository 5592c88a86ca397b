/*
 * Nine font-resource numbers: inter, sunshine and ubuntu, each in bold, medium and regular. Values
 * rise in name order, and inter_regular at 2131296262 jumps to sunshine_bold at 2131296266.
 */
package com.ralnenix.blossom.ui;

public final class R$font {
    public static int inter_bold = 2131296260;
    public static int inter_medium = 2131296261;
    public static int inter_regular = 2131296262;
    public static int sunshine_bold = 2131296266;
    public static int sunshine_medium = 2131296267;
    public static int sunshine_regular = 2131296268;
    public static int ubuntu_bold = 2131296269;
    public static int ubuntu_medium = 2131296270;
    public static int ubuntu_regular = 2131296271;

    private R$font() {
    }
}
