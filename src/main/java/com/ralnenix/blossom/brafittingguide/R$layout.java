/*
 * Holds one integer layout ID constant; instances cannot be created.
 */
package com.ralnenix.blossom.brafittingguide;

public final class R$layout {
  public static int activity_bra_fitting_guide = 2131558429;

  private R$layout() {
  }
}
