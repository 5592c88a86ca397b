/*
 * Holds one integer ID constant, assortment; instances cannot be created.
 */
package com.ralnenix.blossom.assortment;

public final class R$id {
  public static int assortment = 2131361886;

  private R$id() {
  }
}
