/*
 * Re-invokes one of two composables with the captured scope, modifier and flags. When $r8$classId
 * is 0 it calls TextKt.ForceUpdateIcon, and for any other value it calls
 * SearchInstructionsKt.SearchInstructions.
 */
package com.ralnenix.ogkit.update;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.ralnenix.blossom.search.ui.components.SearchInstructionsKt;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import io.ktor.util.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppUpdateActivityKt$$ExternalSyntheticLambda1
  implements Function2 {
  public final CatalogScope f$0;
  public final Modifier f$1;
  public final int f$2;
  public final int $r8$classId;

  public AppUpdateActivityKt$$ExternalSyntheticLambda1(CatalogScope catalogScope, Modifier modifier, int changed, int classId) {
    this.$r8$classId = classId;
    this.f$0 = catalogScope;
    this.f$1 = modifier;
    this.f$2 = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    switch (this.$r8$classId) {
      case 0: {
        // Bit 0 of the stored flags is set before normalizing them, so an f$2 of 6 is passed on as
        // 7. The default branch repeats this for its own call.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$2 | 1);
        TextKt.ForceUpdateIcon(this.f$0, this.f$1, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$2 | 1);
        SearchInstructionsKt.SearchInstructions(this.f$0, this.f$1, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
