/*
 * Holds integer IDs for three fonts in static fields; cannot be instantiated.
 */
package app;

public final class R$font {

  public static int bonprix_regular = 0x7f090003;

  public static int source_sans_pro_bold = 0x7f090008;

  public static int source_sans_pro_regular = 0x7f090009;

  private R$font() {
  }
}
