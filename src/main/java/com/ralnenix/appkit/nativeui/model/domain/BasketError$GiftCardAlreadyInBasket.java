/*
 * Basket failure for a gift card already in the basket; it carries only a message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardAlreadyInBasket extends BasketError {
    public BasketError$GiftCardAlreadyInBasket(String str) {
        super(str);
    }
}
