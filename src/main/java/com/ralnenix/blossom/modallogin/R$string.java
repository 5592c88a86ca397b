/*
 * String resource ids for the modal login module, including its title.
 */
package com.ralnenix.blossom.modallogin;

public final class R$string {
    public static int app_commit_id = 2131951660;
    public static int modal_login_title = 2131952051;

    private R$string() {
    }
}
