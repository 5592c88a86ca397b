/*
 * Holds two integer view ID constants; instances cannot be created.
 */
package com.ralnenix.blossom.brafittingguide;

public final class R$id {
  public static int braFittingGuide = 2131361909;

  public static int fragment_container = 2131362095;

  private R$id() {
  }
}
