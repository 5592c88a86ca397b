/*
 * Four bool-resource numbers for ui; each boolean comes from a resources lookup, not from these
 * fields.
 */
package com.ralnenix.blossom.ui;

public final class R$bool {
    public static int isTablet = 2131034118;
    public static int navigation_account_tabs_all_caps = 2131034120;
    public static int navigation_section_all_caps = 2131034121;
    public static int windowTranslucentFix = 2131034124;

    private R$bool() {
    }
}
