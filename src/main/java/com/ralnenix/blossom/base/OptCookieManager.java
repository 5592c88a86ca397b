/*
 * Writes a cookie into the shared WebView CookieManager under its domain, logging a warning when
 * the expiry is exactly zero; a null expiry passes without a warning.
 */
package com.ralnenix.blossom.base;

import android.webkit.CookieManager;

import com.ralnenix.blossom.base.network.Cookie;

import timber.log.Timber;

public final class OptCookieManager {
    public void set(Cookie cookie) {
        Long expires = cookie.getExpires();
        if (expires != null && 0 == expires.longValue()) {
            Timber.Forest.w("Set cookie with lifetime of zero - for session cookie don't provide any expiration.");
        }

        Timber.Forest.v("Setting Cookie for %s ", cookie.getDomain());

        CookieManager.getInstance().setCookie(cookie.getDomain(), cookie.toString());
    }
}
