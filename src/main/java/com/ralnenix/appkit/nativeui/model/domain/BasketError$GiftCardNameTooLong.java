/*
 * Basket failure for a gift card name that is too long; it carries only a message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardNameTooLong extends BasketError {
    public BasketError$GiftCardNameTooLong(String str) {
        super(str);
    }
}
