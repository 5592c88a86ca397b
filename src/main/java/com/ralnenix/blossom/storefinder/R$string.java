/*
 * Holds string-resource numbers for the storefinder package. Fields are listed by name and, after
 * app_commit_id, take consecutive values from 2131952285 to 2131952303, one per field.
 */
package com.ralnenix.blossom.storefinder;

public final class R$string {
    public static int app_commit_id = 2131951660;
    public static int shop_finder_call_shop = 2131952285;
    public static int shop_finder_closed = 2131952286;
    /**
     * Weekday fields follow name order, not week order: shop_finder_monday is 2131952288 but
     * shop_finder_tuesday is 2131952302, so sorting these values does not give the days of the
     * week.
     */
    public static int shop_finder_friday = 2131952287;
    public static int shop_finder_monday = 2131952288;
    public static int shop_finder_more_information = 2131952289;
    public static int shop_finder_opening_hours = 2131952290;
    public static int shop_finder_saturday = 2131952291;
    public static int shop_finder_search_hint = 2131952292;
    public static int shop_finder_shop_location_on_map = 2131952293;
    public static int shop_finder_show_map_dialog_action_ok = 2131952294;
    public static int shop_finder_show_map_dialog_cancel = 2131952295;
    public static int shop_finder_show_map_dialog_message = 2131952296;
    public static int shop_finder_sunday = 2131952297;
    public static int shop_finder_switch_to_list = 2131952298;
    public static int shop_finder_switch_to_map = 2131952299;
    public static int shop_finder_thursday = 2131952300;
    public static int shop_finder_title = 2131952301;
    public static int shop_finder_tuesday = 2131952302;
    public static int shop_finder_wednesday = 2131952303;

    private R$string() {
    }
}
