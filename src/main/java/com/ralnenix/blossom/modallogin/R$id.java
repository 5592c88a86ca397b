/*
 * Resource id constant for the modal login navigation destination.
 */
package com.ralnenix.blossom.modallogin;

public final class R$id {
    public static int modalLogin = 2131362200;

    private R$id() {
    }
}
