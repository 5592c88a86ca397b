/*
 * Holds seven integer ids, one per field, assigned in the static block when the class loads;
 * because the fields are not final, callers read them at run time instead of having them inlined
 * as constants.
 */
package com.ralnenix.blossom.account;

public final class R$string {
    public static int account_buttonLogin;
    public static int account_customerAccountEntry_subtitle;
    public static int account_customerAccountEntry_title;
    public static int account_toolbar_title;
    public static int app_commit_id;
    public static int countrychange_disclaimer;
    public static int countrychange_screen_title;

    /**
     * Private constructor, so the class cannot be instantiated from outside; it only carries
     * static fields.
     */
    private R$string() {
    }

    static {
        account_buttonLogin = 0x7f13001c;
        account_customerAccountEntry_subtitle = 0x7f13001d;
        account_customerAccountEntry_title = 0x7f13001e;
        account_toolbar_title = 0x7f130022;
        app_commit_id = 0x7f13002c;
        countrychange_disclaimer = 0x7f1300a3;
        countrychange_screen_title = 0x7f1300a4;
    }
}
