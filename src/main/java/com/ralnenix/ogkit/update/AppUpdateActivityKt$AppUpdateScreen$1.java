/*
 * Provides four-argument composable content, with $r8$classId choosing one of two screens. Id 0
 * takes a CatalogScope and PaddingValues, applies and consumes that padding, and passes a
 * remembered lambda built from AppUpdateActivityKt$AppUpdateScreen$1$1 with id 0 to
 * Trace.LargeScreenContainer. Any other id takes a Boolean and content padding, launches an effect
 * tied to the view and context, and passes the captured list and callback to
 * TextKt.TenantSelectionScaffold along with a modifier built from the status bar insets. Both
 * branches first fold the incoming flags into a dirty mask and skip when nothing changed.
 */
package com.ralnenix.ogkit.update;

import android.content.Context;
import android.view.View;
import androidx.compose.animation.CrossfadeKt$Crossfade$5$1$alpha$2;
import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets$Companion;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsHolder$Companion;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.platform.AndroidComposeView$focusSearch$1;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.tracing.Trace;
import com.ralnenix.ogkit.tenantselection.TenantSelectionUiKt$TenantSelectionDialog$2$1$1;
import com.ralnenix.ogkit.tenantselection.TenantSelectionUiKt$TenantSelectionDialog$2$2;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import io.ktor.util.TextKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateActivityKt$AppUpdateScreen$1
  implements Function4 {
  /**
   * These fields are typed Object because their contents depend on the branch: strings for id 0,
   * and a list, a callback and a CatalogScope otherwise.
   */
  public final Object $title;
  public final Object $description;
  public final Object $buttonText;
  public final Function0 $buttonClick;
  public final int $r8$classId;

  public AppUpdateActivityKt$AppUpdateScreen$1(Object title, Object description, Object buttonText, Function0 buttonClick, int classId) {
    this.$r8$classId = classId;
    this.$title = title;
    this.$description = description;
    this.$buttonText = buttonText;
    this.$buttonClick = buttonClick;
  }

  @Override // kotlin.jvm.functions.Function4
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    Unit unit = Unit.INSTANCE;
    Object first = this.$title;
    Object second = this.$description;
    Object third = this.$buttonText;
    switch (this.$r8$classId) {
      case 0: {
        CatalogScope scope = (CatalogScope) p1;
        PaddingValues padding = (PaddingValues) p2;
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter("$this$OGKitScaffold", scope);
        Intrinsics.checkNotNullParameter("it", padding);
        int dirty;
        // Bits 1-2 describe the scope. When the caller left them 0, the code sets 4 if the scope
        // differs and 2 otherwise, comparing with changedInstance when bit 3 is set and with
        // changed when it is clear.
        if ((changed & 6) == 0) {
          dirty = (!((changed & 8) == 0 ? ((ComposerImpl) composer).changed(scope)
              : ((ComposerImpl) composer).changedInstance(scope)) ? 2 : 4) | changed;
        } else {
          dirty = changed;
        }
        // The padding adds 32 or 16 in the same way, and skipping needs the result under mask 0x93
        // to equal 146: bit 0 clear and bits 1, 4 and 7 set. Bit 7 comes only from the caller, so
        // incoming flags of 128 with both arguments unchanged give 128|2|16 = 146.
        if ((((changed & 0x30) == 0 ? dirty | (((ComposerImpl) composer).changed(padding) ? 32 : 16) : dirty)
            & 0x93) == 146) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        // The same padding is applied and then marked as consumed, so inset-aware modifiers inside
        // the content treat it as already used.
        Modifier modifier = WindowInsetsPaddingKt.consumeWindowInsets(OffsetKt.padding(Modifier.Companion_2,
            padding), padding);
        String buttonText = (String) third;
        Function0 buttonClick = this.$buttonClick;
        String title = (String) first;
        String description = (String) second;
        // The inner lambda carries id 0, so it runs its wrapper stage, which in turn nests the
        // layout stage.
        Trace.LargeScreenContainer(modifier, null, false, false, null,
            ThreadMap_jvmKt.rememberComposableLambda(-2058014839,
                new AppUpdateActivityKt$AppUpdateScreen$1$1(scope, title, description, buttonText, buttonClick, 0), composer),
            composer, 199680, 22);
        return unit;
      }
      default: {
        // For this variant the captured values are a list, a callback and a catalog scope.
        boolean booleanValue = (Boolean) p1;
        PaddingValues contentPadding = (PaddingValues) p2;
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter("contentPadding", contentPadding);
        int dirty;
        if ((changed & 6) == 0) {
          // Follows the same scheme as above, but the Boolean is always compared with changed,
          // never with changedInstance.
          dirty = (!((ComposerImpl) composer).changed(booleanValue) ? 2 : 4) | changed;
        } else {
          dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (((ComposerImpl) composer).changed(contentPadding) ? 32 : 16) : dirty)
            & 0x93) == 146) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        StaticProvidableCompositionLocal localView = AndroidCompositionLocals_androidKt.LocalView;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        View view = (View) composerImpl.consume(localView);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
        composerImpl.startReplaceGroup(1746448265);
        // The non-short-circuit | runs both changedInstance calls every time, so each input keeps
        // its own comparison slot. With ||, an unchanged view would skip the context check.
        boolean inputsChanged = composerImpl.changedInstance(view) | composerImpl.changedInstance(context);
        Object effect = composerImpl.rememberedValue();
        remembered: {
          // A new effect block is built only when the view or context changed, or when nothing has
          // been remembered yet. Otherwise the stored block is reused.
          if (!inputsChanged) {
            Composer.Companion_2.getClass();
            if (effect != Composer$Companion.Empty) {
              break remembered;
            }
          }
          effect = new TenantSelectionUiKt$TenantSelectionDialog$2$1$1(view, context, null);
          composerImpl.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composerImpl.end(false);
        // The effect is keyed on the view alone, so a change of context only replaces the
        // remembered block and does not restart a running effect.
        AnchoredGroupPath.LaunchedEffect(composerImpl, view, effectBlock);
        Modifier$Companion modifierCompanion = Modifier.Companion_2;
        WindowInsets$Companion insetsCompanion = WindowInsets.Companion_2;
        WindowInsetsHolder.Companion_2.getClass();
        // The status bar insets come from the WindowInsetsHolder of this composition and are
        // handed to the composed factory together with the inspector info.
        WindowInsetsHolder holder = WindowInsetsHolder$Companion.current(composerImpl);
        ProvidableModifierLocal consumedInsets = WindowInsetsPaddingKt.ModifierLocalConsumedWindowInsets;
        AndroidComposeView$focusSearch$1 inspectorInfo = AndroidComposeView$focusSearch$1.INSTANCE$4;
        AndroidWindowInsets statusBars = holder.statusBars;
        Modifier modifier = Actual_jvmKt.composed(modifierCompanion, inspectorInfo,
            new CrossfadeKt$Crossfade$5$1$alpha$2(2, statusBars));
        CatalogScope scope = (CatalogScope) third;
        Function0 buttonClick = this.$buttonClick;
        // The content captures the padding, the Boolean, the scope and the callback, and is stored
        // under the key -1790527401.
        ComposableLambdaImpl content = ThreadMap_jvmKt.rememberComposableLambda(-1790527401,
            new TenantSelectionUiKt$TenantSelectionDialog$2$2(contentPadding, booleanValue, scope, buttonClick),
            composerImpl);
        Function1 callback = (Function1) second;
        // The first captured value is passed as the List and the second as the Function1 callback,
        // and 384 and 16 are passed as the call's flag arguments.
        TextKt.TenantSelectionScaffold((List) first, callback, content, modifier, null, composerImpl, 384, 16);
        return unit;
      }
    }
  }
}
