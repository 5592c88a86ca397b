/*
 * Basket failure that carries only the message handed to BasketError.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$Generic extends BasketError {
    public BasketError$Generic(String str) {
        super(str);
    }
}
