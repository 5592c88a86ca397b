/*
 * Two id-resource numbers for the storefinder package, kept in non-final static fields.
 */
package com.ralnenix.blossom.storefinder;

public final class R$id {
    public static int shopFinder = 2131362363;
    public static int shopFinderDetail = 2131362364;

    private R$id() {
    }
}
