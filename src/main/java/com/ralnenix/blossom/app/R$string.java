/*
 * Holds two integer string ID constants; instances cannot be created.
 */
package com.ralnenix.blossom.app;

public final class R$string {
  public static int app_commit_id = 2131951660;

  public static int app_scheme = 2131951665;

  private R$string() {
  }
}
