/*
 * Android string resource ids for the deal screens. They cover accept buttons for each deal
 * variant, code banner and copy texts, price prefixes, a timer title, and the game screen title
 * with its image accessibility texts. The fields are static but not final, are assigned when the
 * class loads, and the private constructor prevents instances.
 */
package com.ralnenix.blossom.x_a_deal;

public final class R$string {
    /**
     * Holds the same value as app_commit_id in the web UI string class, so both names point at one
     * resource.
     */
    public static int app_commit_id = 2131951660;
    public static int deals_dealVariant_code_acceptButton = 2131951789;
    public static int deals_dealVariant_code_banner_title = 2131951790;
    public static int deals_dealVariant_code_copiedMessage_title = 2131951791;
    public static int deals_dealVariant_code_copyButton = 2131951792;
    public static int deals_dealVariant_product_acceptButton = 2131951793;
    public static int deals_dealVariant_product_pricePrefix = 2131951794;
    public static int deals_dealVariant_product_priceRangePrefix = 2131951795;
    public static int deals_dealVariant_promo_acceptButton = 2131951796;
    public static int deals_dealVariant_timer_title = 2131951797;
    public static int deals_dealVariant_voucher_acceptButton = 2131951798;
    public static int deals_gameScreen_navigationTitle = 2131951799;
    public static int deals_gameScreen_scratch_image_accessibilityText = 2131951800;
    public static int deals_gameScreen_shake_image_accessibilityText = 2131951801;
    public static int deals_gameScreen_tapADeal_image_accessibilityText = 2131951802;

    private R$string() {
    }
}
