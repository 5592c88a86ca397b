/*
 * Basket failure for an unavailable product; it carries only a message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$ProductUnavailable extends BasketError {
    public BasketError$ProductUnavailable(String str) {
        super(str);
    }
}
