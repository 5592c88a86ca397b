/*
 * Zero-argument click callbacks that write to a captured MutableState holding a Boolean and call a
 * captured action. $r8$classId picks which behaviour runs.
 */
package com.ralnenix.ogkit.push.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click handlers that update the captured state and run the captured action.
public final class PushSettingsFragmentKt$$ExternalSyntheticLambda1 implements Function0 {
   public final int $r8$classId;
   public final Function0 f$0;
   public final MutableState f$1;

   public PushSettingsFragmentKt$$ExternalSyntheticLambda1(Function0 action, MutableState state, int classId) {
      this.$r8$classId = classId;
      this.f$0 = action;
      this.f$1 = state;
   }

   @Override
   public final Object invoke() {
      switch (this.$r8$classId) {
      case 0: {
         MutableState state = this.f$1;
         // Runs the action only when switching from off to on.
         if (!(Boolean) state.getValue()) {
            // The action runs before the flip, so at that moment the state still reads false.
            this.f$0.invoke();
         }
         // Reads the value again before flipping it. The state must hold a non-null Boolean, or
         // unboxing throws.
         state.setValue(!(Boolean) state.getValue());
         return Unit.INSTANCE;
      }
      // Id 1 and every other value behave the same way: they set the state to true first and then
      // run the action, so the action sees true.
      case 1: {
         Boolean enabled = Boolean.TRUE;
         this.f$1.setValue(enabled);
         this.f$0.invoke();
         return Unit.INSTANCE;
      }
      default: {
         this.f$1.setValue(Boolean.TRUE);
         this.f$0.invoke();
         return Unit.INSTANCE;
      }
      }
   }
}
