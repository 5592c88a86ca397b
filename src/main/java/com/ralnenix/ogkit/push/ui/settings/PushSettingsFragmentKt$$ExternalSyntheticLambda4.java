/*
 * Replays one of five composable calls with stored arguments, chosen by $r8$classId: 0
 * NotificationSwitch, 1 CategoryElement, 2 DetailsScreen, 3 Section, and anything else
 * SectionImageTitleTextButton. Every branch forwards the stored receiver, the boolean and the
 * callback or modifier. The stored flags are ORed with 1 and passed through updateChangedFlags.
 * Because the fields are typed Object, each branch casts them, and a mismatch between the id and
 * the stored values throws ClassCastException.
 */
package com.ralnenix.ogkit.push.ui.settings;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil3.util.UtilsKt;

import com.ralnenix.blossom.brafittingguide.entities.BraCategory;
import com.ralnenix.blossom.brafittingguide.ui.components.CategoryElementKt;
import com.ralnenix.blossom.brafittingguide.ui.components.DetailsScreenKt;
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement$Section;
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement$Section$ImageTitleTextButton;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Function;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-invokes the composable selected by $r8$classId with the captured arguments.
public final class PushSettingsFragmentKt$$ExternalSyntheticLambda4 implements Function2 {
   public final int $r8$classId;
   public final Object f$0;
   /**
    * Holds a Modifier when the id is 1; otherwise it holds a callback, cast per branch to
    * Function0 or Function1.
    */
   public final Object f$2;
   public final boolean f$1;
   public final int f$3;

   /**
    * Fixes the id to 1, so this constructor serves only the CategoryElement call.
    */
   public PushSettingsFragmentKt$$ExternalSyntheticLambda4(BraCategory category, Modifier modifier, boolean selected, int changed) {
      this.$r8$classId = 1;
      this.f$0 = category;
      this.f$2 = modifier;
      this.f$1 = selected;
      this.f$3 = changed;
   }

   /**
    * The caller supplies the id, and f$0 must match the receiver type of that branch. Any value
    * outside 0 to 3, including negatives, reaches the last branch.
    */
   public PushSettingsFragmentKt$$ExternalSyntheticLambda4(Object receiver, boolean flag, Function callback, int changed, int classId) {
      this.$r8$classId = classId;
      this.f$0 = receiver;
      this.f$1 = flag;
      this.f$2 = callback;
      this.f$3 = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      int classId = this.$r8$classId;
      Composer composer = (Composer) var1;
      // The cast rejects any non-Integer. Each branch then calls intValue or getClass only to fail
      // on null, and the value itself is ignored.
      Integer changed = (Integer) var2;
      switch (classId) {
      case 0: {
         changed.intValue();
         // For example, stored flags of 4 become 5 before updateChangedFlags.
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
         UtilsKt.NotificationSwitch((CatalogScope) this.f$0, this.f$1, (Function1) this.f$2, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         changed.getClass();
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
         CategoryElementKt.CategoryElement((BraCategory) this.f$0, (Modifier) this.f$2, this.f$1, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 2: {
         changed.intValue();
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
         DetailsScreenKt.DetailsScreen((CatalogScope) this.f$0, this.f$1, (Function0) this.f$2, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 3: {
         changed.getClass();
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
         boolean flag = this.f$1;
         Function1 callback = (Function1) this.f$2;
         ResultKt.Section((NativeMessageUIElement$Section) this.f$0, flag, callback, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         changed.intValue();
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
         ResultKt.SectionImageTitleTextButton((NativeMessageUIElement$Section$ImageTitleTextButton) this.f$0, this.f$1, (Function1) this.f$2, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
