/*
 * Maps the string-resource names of the ui package to Android resource numbers. The fields are
 * static and non-final, and the private constructor stops instantiation.
 */
package com.ralnenix.blossom.ui;

public final class R$string {
    public static int account_login = 2131951647;
    public static int account_logout = 2131951648;
    public static int animated_welcome_login_text = 2131951652;
    public static int animated_welcome_register_text = 2131951653;
    public static int animated_welcome_text_button = 2131951654;
    public static int animated_welcome_title = 2131951655;
    /**
     * app_commit_id is 2131951660, the same number as in the settings and storefinder string
     * classes, so one string backs all three names.
     */
    public static int app_commit_id = 2131951660;
    public static int bottomBar_badge_description_accessibility = 2131951673;
    /**
     * The error strings form a grid of kind by case: button, instructions and title each come in
     * connection, device, generic and update, with two contentDescription entries between button
     * and instructions. Within each kind the four cases are consecutive, for example
     * error_title_connection at 2131951835 through error_title_update at 2131951838.
     */
    public static int error_button_connection = 2131951811;
    public static int error_button_device = 2131951812;
    public static int error_button_generic = 2131951813;
    public static int error_button_update = 2131951814;
    public static int error_contentDescription_close = 2131951815;
    public static int error_contentDescription_tutorialImage = 2131951816;
    public static int error_instructions_connection = 2131951819;
    public static int error_instructions_device = 2131951820;
    public static int error_instructions_generic = 2131951821;
    public static int error_instructions_update = 2131951822;
    public static int error_title_connection = 2131951835;
    public static int error_title_device = 2131951836;
    public static int error_title_generic = 2131951837;
    public static int error_title_update = 2131951838;
    public static int from = 2131951903;
    public static int ftue_firstScreen_buttonLogin = 2131951906;
    public static int ftue_firstScreen_buttonRegister = 2131951907;
    public static int ftue_firstScreen_buttonToShop = 2131951908;
    public static int ftue_firstScreen_caption = 2131951909;
    /**
     * google_maps_key and retrieval_default_api_key_header are resource numbers, not the text
     * itself, which comes from a string lookup.
     */
    public static int google_maps_key = 2131951925;
    public static int inbox_badge_description_accessibility = 2131951931;
    public static int navigation_assortment = 2131952116;
    public static int navigation_cart = 2131952117;
    public static int navigation_profile = 2131952120;
    public static int navigation_shop = 2131952125;
    public static int navigation_wishlist = 2131952128;
    public static int recommendation_dialog_title = 2131952198;
    public static int recommendation_message_text = 2131952199;
    public static int retrieval_default_api_key_header = 2131952200;
    public static int sharing_dialog_title = 2131952284;
    public static int toolbar_basket = 2131952314;
    public static int toolbar_favorites = 2131952315;
    public static int toolbar_search = 2131952318;
    public static int toolbar_sharing = 2131952319;

    private R$string() {
    }
}
