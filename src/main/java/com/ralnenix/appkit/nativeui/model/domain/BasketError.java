/*
 * Message-carrying base for basket failures; it extends Throwable rather than Exception, so catch
 * (Exception e) will not catch it.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public abstract class BasketError extends Throwable {
    public BasketError(String str) {
        super(str);
    }
}
