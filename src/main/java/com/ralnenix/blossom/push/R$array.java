/*
 * Array resource ids for the push promotion icon and text lists.
 */
package com.ralnenix.blossom.push;

public final class R$array {
    public static int push_promotion_usp_icons = 2130903047;
    public static int push_promotion_usp_txt_list = 2130903048;

    private R$array() {
    }
}
