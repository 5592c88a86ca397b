/*
 * Basket failure for a gift card product already in the basket; it carries only a message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardProductAlreadyInBasket extends BasketError {
    public BasketError$GiftCardProductAlreadyInBasket(String str) {
        super(str);
    }
}
