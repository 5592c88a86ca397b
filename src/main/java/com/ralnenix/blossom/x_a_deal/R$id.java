/*
 * Android view id constants for the deals module, kept in a non-instantiable holder.
 */
package com.ralnenix.blossom.x_a_deal;

public final class R$id {
    public static int deals = 2131361970;
    public static int xadeal = 2131362508;

    private R$id() {
    }
}
