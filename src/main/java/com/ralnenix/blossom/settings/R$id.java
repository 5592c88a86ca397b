/*
 * Holds Android id-resource numbers for the settings package, and the private constructor stops
 * instantiation.
 */
package com.ralnenix.blossom.settings;

public final class R$id {
    public static int open_ossLicences = 2131362268;
    public static int ossLicences = 2131362285;
    public static int settings = 2131362359;

    private R$id() {
    }
}
