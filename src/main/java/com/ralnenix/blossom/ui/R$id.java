/*
 * Maps the id-resource names of the ui package to Android resource numbers. Values rise in the
 * listed order, from 2131361797 to 2131362498, and the private constructor stops instantiation.
 */
package com.ralnenix.blossom.ui;

public final class R$id {
    public static int LINEAR = 2131361797;
    /**
     * NONE (2131361799) and none (2131362254) differ only in letter case. Java treats them as two
     * fields with different values, so references must match the case exactly.
     */
    public static int NONE = 2131361799;
    public static int NONLINEAR = 2131361800;
    public static int action = 2131361844;
    public static int assortment = 2131361886;
    public static int cart = 2131361922;
    public static int inboxMessage = 2131362129;
    public static int inboxOverview = 2131362130;
    public static int menu = 2131362193;
    public static int navigationBar_button_inbox = 2131362235;
    public static int navigationBar_button_search = 2131362236;
    public static int navigationBar_button_sharing = 2131362237;
    public static int navigation_button_profile_myAccount = 2131362244;
    public static int navigation_button_profile_service = 2131362245;
    public static int none = 2131362254;
    public static int open_account = 2131362265;
    public static int open_service = 2131362283;
    public static int profile = 2131362308;
    public static int service_entry = 2131362358;
    public static int shop = 2131362362;
    public static int standalone_internal = 2131362395;
    /**
     * The four toolbar_action_badge fields and the five toolbar_item fields take consecutive
     * values from 2131362450 to 2131362458, with the badges first.
     */
    public static int toolbar_action_badge_account = 2131362450;
    public static int toolbar_action_badge_basket = 2131362451;
    public static int toolbar_action_badge_favorites = 2131362452;
    public static int toolbar_action_badge_sharing = 2131362453;
    public static int toolbar_item_account = 2131362454;
    public static int toolbar_item_basket = 2131362455;
    public static int toolbar_item_favorites = 2131362456;
    public static int toolbar_item_inbox = 2131362457;
    public static int toolbar_item_sharing = 2131362458;
    public static int welcome = 2131362493;
    public static int wishlist = 2131362498;

    private R$id() {
    }
}
