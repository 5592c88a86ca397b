/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fixes $r8$classId. The one taking a
 * TopAppBarScrollBehavior sets 1 and leads to SecretsKt.AssortmentTopAppBar. The one taking a
 * ComposableLambdaImpl sets 0 and leads to NIOKt.PushContent. The Object fields are cast back to
 * the types the chosen constructor stored, so the id and the field contents must stay in step.
 */
package com.ralnenix.ogkit.push.ui.composable;

import androidx.compose.foundation.layout.Arrangement$Vertical;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.secrets.SecretsKt;

import com.ralnenix.appkit.tracking.OGTracking;
import com.ralnenix.ogkit.search.api.SearchNavigator;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction;

import io.ktor.util.NIOKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-invokes either the push content or the assortment app bar with the captured arguments.
public final class PushOptInKt$$ExternalSyntheticLambda4 implements Function2 {
   public final int $r8$classId;
   public final CatalogScope f$0;
   public final String f$1;
   public final Object f$2;
   public final Object f$3;
   public final boolean f$5;
   public final Object f$4;
   public final Object f$6;
   public final Object f$7;
   /**
    * The flags handed to the wrapped composable. Invoke ORs in the lowest bit first, so a stored
    * value of 6 is forwarded as 7 before updateChangedFlags.
    */
   public final int f$8;

   /**
    * In both constructors f$5 holds the boolean and f$4 holds the action or onClick callback, even
    * though the fields are declared in a different order.
    */
   public PushOptInKt$$ExternalSyntheticLambda4(CatalogScope scope, String title, TopAppBarScrollBehavior behavior, Modifier modifier, boolean enabled, AppBarAction action, SearchNavigator navigator, OGTracking tracking, int changed) {
      this.$r8$classId = 1;
      this.f$0 = scope;
      this.f$1 = title;
      this.f$2 = behavior;
      this.f$3 = modifier;
      this.f$5 = enabled;
      this.f$4 = action;
      this.f$6 = navigator;
      this.f$7 = tracking;
      this.f$8 = changed;
   }

   public PushOptInKt$$ExternalSyntheticLambda4(CatalogScope scope, String headline, String text, Arrangement$Vertical arrangement, Function0 onClick, boolean enabled, Function0 onDismiss, ComposableLambdaImpl content, int changed) {
      this.$r8$classId = 0;
      this.f$0 = scope;
      this.f$1 = headline;
      this.f$2 = text;
      this.f$3 = arrangement;
      this.f$4 = onClick;
      this.f$5 = enabled;
      this.f$6 = onDismiss;
      this.f$7 = content;
      this.f$8 = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The constructors only ever set 0 or 1, so the default branch is the app bar path.
      switch (this.$r8$classId) {
      case 0: {
         Composer composer = (Composer) var1;
         ((Integer) var2).getClass();
         // The Integer argument is only cast and null-checked; its value is never used, and only
         // the stored f$8 drives the flags.
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$8 | 1);
         CatalogScope scope = this.f$0;
         ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$7;
         NIOKt.PushContent(scope, this.f$1, (String) this.f$2, (Arrangement$Vertical) this.f$3, (Function0) this.f$4, this.f$5, (Function0) this.f$6, content, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) var1;
         ((Integer) var2).getClass();
         int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$8 | 1);
         // These casts rely on the app bar constructor having filled f$6 and f$7 with a
         // SearchNavigator and an OGTracking.
         SearchNavigator navigator = (SearchNavigator) this.f$6;
         OGTracking tracking = (OGTracking) this.f$7;
         SecretsKt.AssortmentTopAppBar(this.f$0, this.f$1, (TopAppBarScrollBehavior) this.f$2, (Modifier) this.f$3, this.f$5, (AppBarAction) this.f$4, navigator, tracking, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
