/*
 * String resource ids for the salutation module: the login button title and the texts shown when
 * logged in, when logged out and for the login link.
 */
package com.ralnenix.blossom.salutation;

public final class R$string {
    public static int app_commit_id = 2131951660;
    public static int loginButton_title = 2131951955;
    public static int salutation_logged_in = 2131952201;
    public static int salutation_logged_out = 2131952202;
    public static int salutation_login = 2131952203;
    public static int salutation_loginLink = 2131952204;

    private R$string() {
    }
}
