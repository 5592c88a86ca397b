/*
 * Holds three integer view ID constants; the private constructor blocks instantiation.
 */
package com.ralnenix.blossom.app;

public final class R$id {
  public static int bottomnavigation = 2131361904;

  public static int dummy = 2131362003;

  public static int main_fragment_container = 2131362162;

  private R$id() {
  }
}
