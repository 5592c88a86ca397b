/*
 * Numbers that name two integer resources, not their values, which come from a resources lookup.
 */
package com.ralnenix.blossom.storefinder;

public final class R$integer {
    public static int search_reload_time = 2131427404;
    public static int search_trigger_threshold = 2131427406;

    private R$integer() {
    }
}
