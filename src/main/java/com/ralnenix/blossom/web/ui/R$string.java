/*
 * Android string resource ids for the web UI module, in a class with a private constructor.
 */
package com.ralnenix.blossom.web.ui;

public final class R$string {
    public static int app_commit_id = 2131951660;
    public static int web_dialog_buttonClose_contentDescription = 2131952414;

    private R$string() {
    }
}
