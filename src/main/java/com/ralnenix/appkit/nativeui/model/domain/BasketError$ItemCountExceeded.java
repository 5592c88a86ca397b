/*
 * Basket failure for too many items in the basket; it carries only a message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$ItemCountExceeded extends BasketError {
    public BasketError$ItemCountExceeded(String str) {
        super(str);
    }
}
