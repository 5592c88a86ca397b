/*
 * Holds two integer view ids as non-final static fields, each set once in the static block.
 */
package com.ralnenix.blossom.account;

public final class R$id {
    public static int account;
    public static int tenantSelectionScreen;

    private R$id() {
    }

    static {
        account = 0x7f0a0033;
        tenantSelectionScreen = 0x7f0a027a;
    }
}
