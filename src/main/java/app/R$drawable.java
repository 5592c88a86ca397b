/*
 * Holds integer identifiers for drawable images as static fields, one per image, grouped by a name
 * prefix such as icon size, banner, onboarding step or launcher art. Other code passes these ints
 * wherever an image ID is expected. The class has no methods besides a private constructor and
 * keeps no state beyond the field values. All values share the 0x7f08 high half and rise in
 * declaration order, but with gaps, so an ID must be read from its named field rather than
 * computed.
 */
package app;

/**
 * The fields are public static but not final, so they are not compile-time constants. Each use
 * reads the field at run time instead of inlining the number, and assigning to a field changes it
 * for every later reader.
 */
public final class R$drawable {

  /**
   * A Java identifier cannot begin with a digit, so every size-prefixed name here starts with an
   * underscore. The 16x16 group runs from 0x7f08002b to 0x7f080036 without gaps.
   */
  public static int _16x16_checkmark = 0x7f08002b;

  public static int _16x16_chevron_down_primary = 0x7f08002c;

  public static int _16x16_chevron_up_primary = 0x7f08002d;

  public static int _16x16_closer_primary = 0x7f08002e;

  public static int _16x16_error = 0x7f08002f;

  public static int _16x16_info = 0x7f080030;

  public static int _16x16_placeholder_on_light = 0x7f080031;

  public static int _16x16_placeholder_primary = 0x7f080032;

  public static int _16x16_rating_half = 0x7f080033;

  public static int _16x16_rating_off = 0x7f080034;

  public static int _16x16_rating_on = 0x7f080035;

  public static int _16x16_unread = 0x7f080036;

  /**
   * The 24x24 group starts at 0x7f080037, one above the last 16x16 value, 0x7f080036.
   */
  public static int _24x24_account = 0x7f080037;

  public static int _24x24_ae1 = 0x7f080038;

  public static int _24x24_ae2 = 0x7f080039;

  public static int _24x24_ae3 = 0x7f08003a;

  public static int _24x24_arrow_left_disabled = 0x7f08003b;

  public static int _24x24_arrow_left_on_dark = 0x7f08003c;

  public static int _24x24_arrow_left_primary = 0x7f08003d;

  public static int _24x24_arrow_right_disabled = 0x7f08003e;

  public static int _24x24_arrow_right_on_dark = 0x7f08003f;

  public static int _24x24_arrow_right_primary = 0x7f080040;

  public static int _24x24_arrow_up = 0x7f080041;

  public static int _24x24_bell = 0x7f080042;

  public static int _24x24_brand = 0x7f080043;

  public static int _24x24_camera = 0x7f080044;

  public static int _24x24_category = 0x7f080045;

  public static int _24x24_checkmark_primary = 0x7f080046;

  public static int _24x24_chevron_down_primary = 0x7f080047;

  public static int _24x24_clear = 0x7f080048;

  public static int _24x24_closer_primary = 0x7f080049;

  public static int _24x24_copy = 0x7f08004a;

  public static int _24x24_danger = 0x7f08004b;

  public static int _24x24_error = 0x7f08004c;

  /**
   * The flag fields differ only in their suffix and hold 21 consecutive values, 0x7f08004d through
   * 0x7f080061. Looking one up from a suffix string needs its own mapping to these fields, since
   * the class offers none.
   */
  public static int _24x24_flag_at = 0x7f08004d;

  public static int _24x24_flag_be = 0x7f08004e;

  public static int _24x24_flag_ch = 0x7f08004f;

  public static int _24x24_flag_cz = 0x7f080050;

  public static int _24x24_flag_de = 0x7f080051;

  public static int _24x24_flag_dk = 0x7f080052;

  public static int _24x24_flag_en = 0x7f080053;

  public static int _24x24_flag_es = 0x7f080054;

  public static int _24x24_flag_fi = 0x7f080055;

  public static int _24x24_flag_fr = 0x7f080056;

  public static int _24x24_flag_hu = 0x7f080057;

  public static int _24x24_flag_it = 0x7f080058;

  public static int _24x24_flag_lu = 0x7f080059;

  public static int _24x24_flag_nl = 0x7f08005a;

  public static int _24x24_flag_no = 0x7f08005b;

  public static int _24x24_flag_pl = 0x7f08005c;

  public static int _24x24_flag_ro = 0x7f08005d;

  public static int _24x24_flag_ru = 0x7f08005e;

  public static int _24x24_flag_se = 0x7f08005f;

  public static int _24x24_flag_sk = 0x7f080060;

  public static int _24x24_flag_ua = 0x7f080061;

  public static int _24x24_hours = 0x7f080062;

  public static int _24x24_inbox = 0x7f080063;

  public static int _24x24_info_on_dark = 0x7f080064;

  public static int _24x24_info_on_light = 0x7f080065;

  public static int _24x24_location = 0x7f080066;

  public static int _24x24_locator = 0x7f080067;

  public static int _24x24_notification = 0x7f080068;

  public static int _24x24_placeholder_img = 0x7f080069;

  public static int _24x24_placeholder_on_dark = 0x7f08006a;

  public static int _24x24_placeholder_on_light = 0x7f08006b;

  public static int _24x24_placeholder_primary = 0x7f08006c;

  public static int _24x24_scan = 0x7f08006d;

  public static int _24x24_search_black60 = 0x7f08006e;

  public static int _24x24_search_on_light = 0x7f08006f;

  public static int _24x24_search_primary = 0x7f080070;

  public static int _24x24_share_primary = 0x7f080071;

  public static int _24x24_success = 0x7f080072;

  /**
   * The tab bar IDs are not evenly spaced. Active tab1 is 0x7f080074, yet active tab5 is
   * 0x7f080079 rather than 0x7f080078, and inactive tab5 likewise skips 0x7f08007f. Adding a tab
   * index to the tab1 value would therefore pick the wrong image.
   */
  public static int _24x24_tab_bar_active_tab1 = 0x7f080074;

  public static int _24x24_tab_bar_active_tab2 = 0x7f080075;

  public static int _24x24_tab_bar_active_tab3 = 0x7f080076;

  public static int _24x24_tab_bar_active_tab4 = 0x7f080077;

  public static int _24x24_tab_bar_active_tab5 = 0x7f080079;

  public static int _24x24_tab_bar_inactive_tab1 = 0x7f08007b;

  public static int _24x24_tab_bar_inactive_tab2 = 0x7f08007c;

  public static int _24x24_tab_bar_inactive_tab3 = 0x7f08007d;

  public static int _24x24_tab_bar_inactive_tab4 = 0x7f08007e;

  public static int _24x24_tab_bar_inactive_tab5 = 0x7f080080;

  public static int _24x24_usp1 = 0x7f080081;

  public static int _24x24_usp2 = 0x7f080082;

  public static int _24x24_usp3 = 0x7f080083;

  /**
   * The 32x32 group continues the sequence from 0x7f080084 to 0x7f080088. After it the values jump
   * to 0x7f0800dd for the banner fields.
   */
  public static int _32x32_closer_on_dark = 0x7f080084;

  public static int _32x32_closer_primary = 0x7f080085;

  public static int _32x32_info = 0x7f080086;

  public static int _32x32_loader = 0x7f080087;

  public static int _32x32_voucher = 0x7f080088;

  /**
   * Banner fields come in variants that share a stem and differ in a trailing part such as
   * _default, _es or _fi. Each variant has its own ID, and this class does not choose among them.
   */
  public static int assortment_first_level_banner_category_default_default = 0x7f0800dd;

  public static int assortment_first_level_banner_category_fallback_default = 0x7f0800df;

  public static int assortment_first_level_banner_christmas_default_default = 0x7f0800e1;

  public static int assortment_first_level_banner_christmas_end_default = 0x7f0800e3;

  public static int assortment_first_level_banner_christmas_start_default = 0x7f0800e5;

  public static int assortment_first_level_banner_promotile_default = 0x7f0800e6;

  public static int assortment_first_level_banner_promotile_default_default = 0x7f0800e7;

  /**
   * promotile_end without a suffix is 0x7f0800e8, and its three suffixed variants follow at
   * 0x7f0800e9 to 0x7f0800eb. The start variants repeat that pattern at 0x7f0800ec to 0x7f0800ef.
   */
  public static int assortment_first_level_banner_promotile_end = 0x7f0800e8;

  public static int assortment_first_level_banner_promotile_end_default = 0x7f0800e9;

  public static int assortment_first_level_banner_promotile_end_es = 0x7f0800ea;

  public static int assortment_first_level_banner_promotile_end_fi = 0x7f0800eb;

  public static int assortment_first_level_banner_promotile_start = 0x7f0800ec;

  public static int assortment_first_level_banner_promotile_start_default = 0x7f0800ed;

  public static int assortment_first_level_banner_promotile_start_es = 0x7f0800ee;

  public static int assortment_first_level_banner_promotile_start_fi = 0x7f0800ef;

  /**
   * The four secondary tiles are numbered 1 to 4 in their names and hold 0x7f0800f1 to 0x7f0800f4,
   * one apart.
   */
  public static int assortment_second_level_secondary_tile_1 = 0x7f0800f1;

  public static int assortment_second_level_secondary_tile_2 = 0x7f0800f2;

  public static int assortment_second_level_secondary_tile_3 = 0x7f0800f3;

  public static int assortment_second_level_secondary_tile_4 = 0x7f0800f4;

  /**
   * The bfg fields are ordered by step number and then by the second number, from step01 at
   * 0x7f0800f9 through step05_result at 0x7f080107. Step04 has seven numbered entries, while steps
   * 02 and 03 have three each.
   */
  public static int bfg_arrow = 0x7f0800f7;

  public static int bfg_speachbubble = 0x7f0800f8;

  public static int bfg_step01 = 0x7f0800f9;

  public static int bfg_step02_01 = 0x7f0800fa;

  public static int bfg_step02_02 = 0x7f0800fb;

  public static int bfg_step02_03 = 0x7f0800fc;

  public static int bfg_step03_01 = 0x7f0800fd;

  public static int bfg_step03_02 = 0x7f0800fe;

  public static int bfg_step03_03 = 0x7f0800ff;

  public static int bfg_step04_01 = 0x7f080100;

  public static int bfg_step04_02 = 0x7f080101;

  public static int bfg_step04_03 = 0x7f080102;

  public static int bfg_step04_04 = 0x7f080103;

  public static int bfg_step04_05 = 0x7f080104;

  public static int bfg_step04_06 = 0x7f080105;

  public static int bfg_step04_07 = 0x7f080106;

  public static int bfg_step05_result = 0x7f080107;

  public static int catalog_scanner_catalog = 0x7f080110;

  public static int deals_onboarding_scratch = 0x7f080126;

  public static int deals_onboarding_shake = 0x7f080127;

  public static int deals_onboarding_tap = 0x7f080128;

  /**
   * The empty-state and error-state images form one unbroken run of eight values, from 0x7f08012e
   * to 0x7f080135.
   */
  public static int empty_state_catalogscanner = 0x7f08012e;

  public static int empty_state_empty_inbox = 0x7f08012f;

  public static int empty_state_empty_search = 0x7f080130;

  public static int empty_state_shake_a_deal = 0x7f080131;

  public static int error_state_app_update = 0x7f080132;

  public static int error_state_generic = 0x7f080133;

  public static int error_state_illu_placeholder = 0x7f080134;

  public static int error_state_no_connection = 0x7f080135;

  /**
   * ic_launcher and ic_launcher_foreground are adjacent at 0x7f0801a7 and 0x7f0801a8. The
   * launcher_ and logo_ fields follow as a second run from 0x7f0801bc to 0x7f0801c3.
   */
  public static int ic_launcher = 0x7f0801a7;

  public static int ic_launcher_foreground = 0x7f0801a8;

  public static int launcher_108x108_alpha = 0x7f0801bc;

  public static int launcher_notification48x48 = 0x7f0801bd;

  public static int launcher_splashscreen72x72 = 0x7f0801be;

  public static int logo_appicon = 0x7f0801bf;

  public static int logo_fallback_image = 0x7f0801c0;

  public static int logo_icon = 0x7f0801c1;

  public static int logo_navigation_bar = 0x7f0801c2;

  public static int logo_splashscreen = 0x7f0801c3;

  public static int push_promotion_hand = 0x7f080217;

  public static int push_promotion_message = 0x7f080218;

  public static int shake_a_deal_offboarding = 0x7f080219;

  public static int shake_a_deal_onboarding = 0x7f08021a;

  public static int shake_a_deal_promo_phone = 0x7f08021b;

  public static int shake_a_deal_xmas_door = 0x7f08021c;

  public static int shake_tomorrow_image = 0x7f08021d;

  /**
   * welcome_view_phone1 to phone5 take 0x7f080249 to 0x7f08024d. The single tablet image takes the
   * next value, 0x7f08024e, which is the highest ID in this class.
   */
  public static int welcome_view_phone1 = 0x7f080249;

  public static int welcome_view_phone2 = 0x7f08024a;

  public static int welcome_view_phone3 = 0x7f08024b;

  public static int welcome_view_phone4 = 0x7f08024c;

  public static int welcome_view_phone5 = 0x7f08024d;

  public static int welcome_view_tablet = 0x7f08024e;

  /**
   * The private constructor stops instances from being made, since every other member is static.
   */
  private R$drawable() {
  }
}
