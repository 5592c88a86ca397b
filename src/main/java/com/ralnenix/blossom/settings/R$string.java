/*
 * Maps the string-resource names of the settings package to Android resource numbers, which
 * callers pass to the platform's resource lookups to get the text.
 */
package com.ralnenix.blossom.settings;

public final class R$string {
    /**
     * app_commit_id holds 2131951660 here and in the storefinder and ui string classes, so all
     * three names point at one resource.
     */
    public static int app_commit_id = 2131951660;
    public static int settings_delete_search_history = 2131952245;
    public static int settings_history_deleted = 2131952248;
    public static int settings_info = 2131952249;
    public static int settings_open_source_licence_details = 2131952250;
    public static int settings_open_source_licences = 2131952251;
    public static int settings_push_notification_summary = 2131952255;
    public static int settings_push_notification_title = 2131952256;
    public static int settings_search_history_summary = 2131952257;
    public static int settings_title = 2131952258;
    public static int settings_version = 2131952261;
    public static int settings_version_copied = 2131952262;

    private R$string() {
    }
}
