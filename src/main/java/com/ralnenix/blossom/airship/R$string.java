/*
 * Holds three integer string ID constants; the private constructor prevents instantiation.
 */
package com.ralnenix.blossom.airship;

public final class R$string {
  public static int app_commit_id = 2131951660;

  public static int settings_action_copy = 2131952241;

  public static int toolbar_inbox = 2131952316;

  private R$string() {
  }
}
