/*
 * A Function2 that takes a Composer and an Integer and calls one of two content-color composables
 * with the stored color, content and changed flags. $r8$classId selects the target: 0 calls
 * Platform.asContentColorFor_Iv8Zu3U, and any other value calls Platform.WithContentColor_Iv8Zu3U.
 * Both paths set bit 0 of changed and pass it through AnchoredGroupPath.updateChangedFlags before
 * the call.
 */
package com.ralnenix.ogkit.ui.util;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.util.Platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentColorKt$$ExternalSyntheticLambda0 implements Function2 {
  public final ComposableLambdaImpl content;

  public final long color;

  /**
   * Changed-flag bitmask captured from the caller; invoke passes it on only after OR-ing in 1.
   */
  public final int changed;

  /**
   * 0 routes invoke to asContentColorFor; every other value routes to WithContentColor.
   */
  public final int $r8$classId;

  public ContentColorKt$$ExternalSyntheticLambda0(long color, ComposableLambdaImpl content, int changed, int classId) {
    this.$r8$classId = classId;
    this.color = color;
    this.content = content;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        Platform.asContentColorFor_Iv8Zu3U(this.color, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        Platform.WithContentColor_Iv8Zu3U(this.color, this.content, composer2, updateChangedFlags2);
        return Unit.INSTANCE;
    }
  }
}
