/*
 * Maps drawable names of the ui package to Android resource numbers, one static int per drawable.
 * The fields are listed by name and their values rise strictly in that order, from 2131230763 to
 * 2131231310, so no two fields share a value. The private constructor stops instantiation, and
 * callers only read the static fields.
 */
package com.ralnenix.blossom.ui;

public final class R$drawable {
    /**
     * Java identifiers cannot begin with a digit, so every size-prefixed name starts with an
     * underscore. The twelve 16x16 fields run consecutively from 2131230763 to 2131230774.
     */
    public static int _16x16_checkmark = 2131230763;
    public static int _16x16_chevron_down_primary = 2131230764;
    public static int _16x16_chevron_up_primary = 2131230765;
    public static int _16x16_closer_primary = 2131230766;
    public static int _16x16_error = 2131230767;
    public static int _16x16_info = 2131230768;
    public static int _16x16_placeholder_on_light = 2131230769;
    public static int _16x16_placeholder_primary = 2131230770;
    public static int _16x16_rating_half = 2131230771;
    public static int _16x16_rating_off = 2131230772;
    public static int _16x16_rating_on = 2131230773;
    public static int _16x16_unread = 2131230774;
    /**
     * The _24x24 group is the largest, with 77 fields running from 2131230775 to 2131230851 and no
     * gaps, so every value in that range names one of these fields.
     */
    public static int _24x24_account = 2131230775;
    public static int _24x24_ae1 = 2131230776;
    public static int _24x24_ae2 = 2131230777;
    public static int _24x24_ae3 = 2131230778;
    public static int _24x24_arrow_left_disabled = 2131230779;
    public static int _24x24_arrow_left_on_dark = 2131230780;
    public static int _24x24_arrow_left_primary = 2131230781;
    public static int _24x24_arrow_right_disabled = 2131230782;
    public static int _24x24_arrow_right_on_dark = 2131230783;
    public static int _24x24_arrow_right_primary = 2131230784;
    public static int _24x24_arrow_up = 2131230785;
    public static int _24x24_bell = 2131230786;
    public static int _24x24_brand = 2131230787;
    public static int _24x24_camera = 2131230788;
    public static int _24x24_category = 2131230789;
    public static int _24x24_checkmark_primary = 2131230790;
    public static int _24x24_chevron_down_primary = 2131230791;
    public static int _24x24_clear = 2131230792;
    public static int _24x24_closer_primary = 2131230793;
    public static int _24x24_copy = 2131230794;
    public static int _24x24_danger = 2131230795;
    public static int _24x24_error = 2131230796;
    /**
     * The 21 flag fields take the consecutive values 2131230797 through 2131230817, one for each
     * two-letter suffix.
     */
    public static int _24x24_flag_at = 2131230797;
    public static int _24x24_flag_be = 2131230798;
    public static int _24x24_flag_ch = 2131230799;
    public static int _24x24_flag_cz = 2131230800;
    public static int _24x24_flag_de = 2131230801;
    public static int _24x24_flag_dk = 2131230802;
    public static int _24x24_flag_en = 2131230803;
    public static int _24x24_flag_es = 2131230804;
    public static int _24x24_flag_fi = 2131230805;
    public static int _24x24_flag_fr = 2131230806;
    public static int _24x24_flag_hu = 2131230807;
    public static int _24x24_flag_it = 2131230808;
    public static int _24x24_flag_lu = 2131230809;
    public static int _24x24_flag_nl = 2131230810;
    public static int _24x24_flag_no = 2131230811;
    public static int _24x24_flag_pl = 2131230812;
    public static int _24x24_flag_ro = 2131230813;
    public static int _24x24_flag_ru = 2131230814;
    public static int _24x24_flag_se = 2131230815;
    public static int _24x24_flag_sk = 2131230816;
    public static int _24x24_flag_ua = 2131230817;
    public static int _24x24_hours = 2131230818;
    public static int _24x24_inbox = 2131230819;
    public static int _24x24_info_on_dark = 2131230820;
    public static int _24x24_info_on_light = 2131230821;
    public static int _24x24_location = 2131230822;
    public static int _24x24_locator = 2131230823;
    public static int _24x24_notification = 2131230824;
    public static int _24x24_placeholder_img = 2131230825;
    public static int _24x24_placeholder_on_dark = 2131230826;
    public static int _24x24_placeholder_on_light = 2131230827;
    public static int _24x24_placeholder_primary = 2131230828;
    public static int _24x24_scan = 2131230829;
    public static int _24x24_search_black60 = 2131230830;
    public static int _24x24_search_on_light = 2131230831;
    public static int _24x24_search_primary = 2131230832;
    public static int _24x24_share_primary = 2131230833;
    public static int _24x24_success = 2131230834;
    /**
     * Active and inactive tab-bar fields come in matching sets of seven: placeholder, tab1 to
     * tab5, and tab4_promo. Each active value and its inactive partner differ by exactly 7, for
     * example tab1 at 2131230836 and 2131230843.
     */
    public static int _24x24_tab_bar_active_placeholder = 2131230835;
    public static int _24x24_tab_bar_active_tab1 = 2131230836;
    public static int _24x24_tab_bar_active_tab2 = 2131230837;
    public static int _24x24_tab_bar_active_tab3 = 2131230838;
    public static int _24x24_tab_bar_active_tab4 = 2131230839;
    public static int _24x24_tab_bar_active_tab4_promo = 2131230840;
    public static int _24x24_tab_bar_active_tab5 = 2131230841;
    public static int _24x24_tab_bar_inactive_placeholder = 2131230842;
    public static int _24x24_tab_bar_inactive_tab1 = 2131230843;
    public static int _24x24_tab_bar_inactive_tab2 = 2131230844;
    public static int _24x24_tab_bar_inactive_tab3 = 2131230845;
    public static int _24x24_tab_bar_inactive_tab4 = 2131230846;
    public static int _24x24_tab_bar_inactive_tab4_promo = 2131230847;
    public static int _24x24_tab_bar_inactive_tab5 = 2131230848;
    public static int _24x24_usp1 = 2131230849;
    public static int _24x24_usp2 = 2131230850;
    public static int _24x24_usp3 = 2131230851;
    /**
     * Five 32x32 fields end the size-prefixed block at 2131230856. The next field,
     * assortment_first_level_banner_category_default, jumps to 2131230940, so values are not dense
     * across groups.
     */
    public static int _32x32_closer_on_dark = 2131230852;
    public static int _32x32_closer_primary = 2131230853;
    public static int _32x32_info = 2131230854;
    public static int _32x32_loader = 2131230855;
    public static int _32x32_voucher = 2131230856;
    /**
     * The first-level banner values step by two or more (2131230940, 2131230942, up to 2131230956
     * and 2131230960). The four second-level tiles that follow are consecutive, from 2131230961 to
     * 2131230964.
     */
    public static int assortment_first_level_banner_category_default = 2131230940;
    public static int assortment_first_level_banner_category_fallback = 2131230942;
    public static int assortment_first_level_banner_christmas_default = 2131230944;
    public static int assortment_first_level_banner_christmas_end = 2131230946;
    public static int assortment_first_level_banner_christmas_start = 2131230948;
    public static int assortment_first_level_banner_promotile_default = 2131230950;
    public static int assortment_first_level_banner_promotile_end = 2131230952;
    public static int assortment_first_level_banner_promotile_start = 2131230956;
    public static int assortment_first_level_banner_promotile_tap_a_deal = 2131230960;
    public static int assortment_second_level_secondary_tile_1 = 2131230961;
    public static int assortment_second_level_secondary_tile_2 = 2131230962;
    public static int assortment_second_level_secondary_tile_3 = 2131230963;
    public static int assortment_second_level_secondary_tile_4 = 2131230964;
    /**
     * The bfg fields, arrow and speachbubble followed by fifteen step fields, run without gaps
     * from 2131230967 to 2131230983. Steps 02 to 04 carry a second sub-index, which reaches 07 for
     * step04.
     */
    public static int bfg_arrow = 2131230967;
    public static int bfg_speachbubble = 2131230968;
    public static int bfg_step01 = 2131230969;
    public static int bfg_step02_01 = 2131230970;
    public static int bfg_step02_02 = 2131230971;
    public static int bfg_step02_03 = 2131230972;
    public static int bfg_step03_01 = 2131230973;
    public static int bfg_step03_02 = 2131230974;
    public static int bfg_step03_03 = 2131230975;
    public static int bfg_step04_01 = 2131230976;
    public static int bfg_step04_02 = 2131230977;
    public static int bfg_step04_03 = 2131230978;
    public static int bfg_step04_04 = 2131230979;
    public static int bfg_step04_05 = 2131230980;
    public static int bfg_step04_06 = 2131230981;
    public static int bfg_step04_07 = 2131230982;
    public static int bfg_step05_result = 2131230983;
    /**
     * catalog_scanner_catalog at 2131230992 and the three deals_onboarding fields at 2131231014 to
     * 2131231016 are short runs with gaps on both sides.
     */
    public static int catalog_scanner_catalog = 2131230992;
    public static int deals_onboarding_scratch = 2131231014;
    public static int deals_onboarding_shake = 2131231015;
    public static int deals_onboarding_tap = 2131231016;
    /**
     * The empty-state and error-state drawables form two back-to-back runs, 2131231022 to
     * 2131231025 and 2131231026 to 2131231029, spanning eight adjacent values.
     */
    public static int empty_state_catalogscanner = 2131231022;
    public static int empty_state_empty_inbox = 2131231023;
    public static int empty_state_empty_search = 2131231024;
    public static int empty_state_shake_a_deal = 2131231025;
    public static int error_state_app_update = 2131231026;
    public static int error_state_generic = 2131231027;
    public static int error_state_illu_placeholder = 2131231028;
    public static int error_state_no_connection = 2131231029;
    /**
     * The three fullwidth_primary_icon states (default, disabled and pressed) take 2131231111 to
     * 2131231113.
     */
    public static int fullwidth_primary_icon_default = 2131231111;
    public static int fullwidth_primary_icon_disabled = 2131231112;
    public static int fullwidth_primary_icon_pressed = 2131231113;
    /**
     * The four ic_launcher fields share a prefix but are separate resources, with consecutive
     * values from 2131231143 to 2131231146.
     */
    public static int ic_launcher = 2131231143;
    public static int ic_launcher_foreground = 2131231144;
    public static int ic_launcher_settings_background = 2131231145;
    public static int ic_launcher_settings_foreground = 2131231146;
    public static int launcher_notification48x48 = 2131231165;
    public static int launcher_splashscreen72x72 = 2131231166;
    public static int logo_appicon = 2131231167;
    public static int logo_fallback_image = 2131231168;
    /**
     * logo_icon holds 2131231169, the same number as the storefinder drawable field of that name,
     * so both resolve to one drawable.
     */
    public static int logo_icon = 2131231169;
    public static int logo_navigation_bar = 2131231170;
    public static int logo_splashscreen = 2131231171;
    public static int navigation_header_background = 2131231231;
    public static int navigation_teaser_bottom_gradient = 2131231232;
    public static int navigation_teaser_top_gradient = 2131231233;
    public static int push_promotion_hand = 2131231255;
    public static int push_promotion_message = 2131231256;
    /**
     * The four shake_a_deal fields are consecutive, from 2131231257 to 2131231260. The splash
     * fields resume at 2131231263, and the storefinder field shop_finder_map_location, at
     * 2131231262, falls in that gap.
     */
    public static int shake_a_deal_offboarding = 2131231257;
    public static int shake_a_deal_onboarding = 2131231258;
    public static int shake_a_deal_promo_phone = 2131231259;
    public static int shake_a_deal_xmas_door = 2131231260;
    public static int splash_logo = 2131231263;
    public static int splash_logo_layer = 2131231264;
    public static int tap_a_deal_onboarding_overlay = 2131231265;
    /**
     * The welcome fields close the table: welcome_logo_vector at 2131231304, then five numbered
     * phone variants and a tablet variant at 2131231305 to 2131231310.
     */
    public static int welcome_logo_vector = 2131231304;
    public static int welcome_view_phone1 = 2131231305;
    public static int welcome_view_phone2 = 2131231306;
    public static int welcome_view_phone3 = 2131231307;
    public static int welcome_view_phone4 = 2131231308;
    public static int welcome_view_phone5 = 2131231309;
    public static int welcome_view_tablet = 2131231310;

    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot
     * serve as case labels in a switch, and any code can reassign them at run time.
     */
    private R$drawable() {
    }
}
