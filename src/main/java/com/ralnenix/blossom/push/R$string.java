/*
 * String resource ids used by the push module, covering its deep link schema, device info keys,
 * promotion layer title and settings texts.
 */
package com.ralnenix.blossom.push;

public final class R$string {
    /**
     * app_commit_id holds the same value as in the other modules' R$string classes, so they all
     * name one resource.
     */
    public static int app_commit_id = 2131951660;
    public static int push_deep_link_schema = 2131952173;
    public static int push_device_info_shop_country = 2131952174;
    public static int push_device_info_user_birthday = 2131952175;
    public static int push_device_info_user_firstname = 2131952176;
    public static int push_device_info_user_gender = 2131952177;
    public static int push_device_info_user_lastname = 2131952178;
    public static int push_promotion_layer_title = 2131952181;
    public static int settings_push_notification_summary = 2131952255;
    public static int settings_push_notification_title = 2131952256;

    private R$string() {
    }
}
