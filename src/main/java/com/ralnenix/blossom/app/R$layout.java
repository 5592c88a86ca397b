/*
 * Holds one integer layout ID constant; instances cannot be created.
 */
package com.ralnenix.blossom.app;

public final class R$layout {
  public static int app_main_activity = 2131558435;

  private R$layout() {
  }
}
