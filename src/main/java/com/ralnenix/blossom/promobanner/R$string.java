/*
 * String resource ids for the promo banner module, including the apply success and apply error
 * messages.
 */
package com.ralnenix.blossom.promobanner;

public final class R$string {
    public static int app_commit_id = 2131951660;
    public static int promo_code_apply_error = 2131952148;
    public static int promo_code_apply_success = 2131952149;

    private R$string() {
    }
}
