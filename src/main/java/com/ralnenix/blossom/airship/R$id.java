/*
 * Holds one integer ID constant, channelIdDialog; instances cannot be created.
 */
package com.ralnenix.blossom.airship;

public final class R$id {
  public static int channelIdDialog = 2131361931;

  private R$id() {
  }
}
