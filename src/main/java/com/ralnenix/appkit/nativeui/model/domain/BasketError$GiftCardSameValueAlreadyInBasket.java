/*
 * Basket failure for a gift card of the same value already in the basket; it carries only a
 * message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardSameValueAlreadyInBasket extends BasketError {
    public BasketError$GiftCardSameValueAlreadyInBasket(String str) {
        super(str);
    }
}
