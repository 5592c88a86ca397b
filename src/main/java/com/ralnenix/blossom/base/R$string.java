/*
 * Holds two integer string ID constants; instances cannot be created.
 */
package com.ralnenix.blossom.base;

public final class R$string {
  public static int app_commit_id = 2131951660;

  public static int retrieval_default_api_key_header = 2131952200;

  private R$string() {
  }
}
