/*
 * Builds the update screen's body in two stages that share the captured scope, texts and click
 * callback, with $r8$classId choosing the stage. Stage 0 wraps a new instance of this class with
 * id 1 in a remembered composable lambda and passes it to TLSCommonKt.ImageContentLayout_djqs_MU,
 * so stage 1 runs as that content. Stage 1 emits two sibling layout nodes by hand: a full-size box
 * holding TextKt.ForceUpdateIcon, then a padded column with the title, the description and
 * Okio.PrimaryButton wired to the callback. Each stage skips its whole group when the composer
 * reports nothing to redo.
 */
package com.ralnenix.ogkit.update;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Anchor$$ExternalSyntheticOutline0;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;
import com.ralnenix.ogkit.ui.theme.OGTypography;
import io.ktor.network.tls.TLSCommonKt;
import io.ktor.util.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okio.Okio;

public final class AppUpdateActivityKt$AppUpdateScreen$1$1
  implements Function2 {
  public final CatalogScope $this_OGKitScaffold;
  public final String $title;
  public final String $description;
  public final String $buttonText;
  public final Function0 $buttonClick;
  /**
   * A value of 0 selects the wrapper stage in invoke, and any other value selects the layout
   * stage.
   */
  public final int $r8$classId;

  public AppUpdateActivityKt$AppUpdateScreen$1$1(CatalogScope catalogScope, String title, String description, String buttonText, Function0 buttonClick, int classId) {
    this.$r8$classId = classId;
    this.$this_OGKitScaffold = catalogScope;
    this.$title = title;
    this.$description = description;
    this.$buttonText = buttonText;
    this.$buttonClick = buttonClick;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.$r8$classId) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of the flags equal 2 and the composer is skipping. For
        // example, flags of 2 on a skipping pass jump to the group end, while flags of 3 or 0
        // compose.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          String buttonText = this.$buttonText;
          Function0 buttonClick = this.$buttonClick;
          // The inner lambda carries id 1 and the same captured values, so the default branch
          // below renders inside this call. It is stored in the composition under the fixed key
          // -268053615.
          TLSCommonKt.ImageContentLayout_djqs_MU(null, 0.0F, 0.0F,
              ThreadMap_jvmKt.rememberComposableLambda(-268053615,
                  new AppUpdateActivityKt$AppUpdateScreen$1$1(this.$this_OGKitScaffold, this.$title, this.$description,
                      buttonText, buttonClick, 1), composer), composer, 3072, 7);
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // Icon box at the bottom center
          Alignment.Companion_2.getClass();
          BiasAlignment bottomCenter = Alignment$Companion.BottomCenter;
          Modifier$Companion modifierCompanion = Modifier.Companion_2;
          FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
          modifierCompanion.then(fillMaxSize);
          MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomCenter, false);
          ComposerImpl impl = (ComposerImpl) composer;
          // The compound key hash and the current locals are read before startReusableNode and are
          // applied to the node once it exists.
          int keyHash = impl.compoundKeyHash;
          PersistentCompositionLocalMap locals = impl.currentCompositionLocalScope();
          Modifier boxModifier = Actual_jvmKt.materializeModifier(composer, fillMaxSize);
          ComposeUiNode.Companion_2.getClass();
          LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
          // A node is created only while inserting. On recomposition, useNode moves to the
          // existing node, so the set_impl calls below only update it.
          impl.startReusableNode();
          if (impl.inserting) {
            impl.createNode(constructor);
          } else {
            impl.useNode();
          }
          ComposeUiNode$Companion$SetModifier$1 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
          // Each set_impl applies a value through the given ComposeUiNode setter. Both nodes
          // receive their measure policy, locals, key hash and modifier in that order.
          AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy);
          ComposeUiNode$Companion$SetModifier$1 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
          AnchoredGroupPath.set_impl(composer, locals, setLocals);
          ComposeUiNode$Companion$SetModifier$1 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
          // The key hash is written only when inserting or when the remembered hash differs. An
          // unchanged hash on recomposition leaves the node as it is.
          if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            Anchor$$ExternalSyntheticOutline0.m(keyHash, impl, keyHash, setKeyHash);
          }
          ComposeUiNode$Companion$SetModifier$1 setModifier = ComposeUiNode$Companion.SetModifier;
          AnchoredGroupPath.set_impl(composer, boxModifier, setModifier);
          // This call sits between the node setup and end(true), so whatever it emits becomes a
          // child of the box node.
          TextKt.ForceUpdateIcon(this.$this_OGKitScaffold, null, composer, 8);
          // end(true) closes the box node, so the column that follows is its sibling rather than
          // its child.
          impl.end(true);

          // Column with title, description and update button
          Modifier columnModifier = OffsetKt.padding_VpY3zN4$default(modifierCompanion, 16, 0.0F, 2);
          // Children stack from the top and align to the start edge unless a child's own modifier
          // overrides this, as the button's does below.
          ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
              Alignment$Companion.Start, composer, 0);
          int columnKeyHash = impl.compoundKeyHash;
          PersistentCompositionLocalMap columnLocals = impl.currentCompositionLocalScope();
          Modifier materializedColumnModifier = Actual_jvmKt.materializeModifier(composer, columnModifier);
          impl.startReusableNode();
          if (impl.inserting) {
            impl.createNode(constructor);
          } else {
            impl.useNode();
          }
          AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy);
          AnchoredGroupPath.set_impl(composer, columnLocals, setLocals);
          if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
            Anchor$$ExternalSyntheticOutline0.m(columnKeyHash, impl, columnKeyHash, setKeyHash);
          }
          AnchoredGroupPath.set_impl(composer, materializedColumnModifier, setModifier);
          FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;
          float topPadding = 8;
          // The mask of 13 defaults the first, third and fourth floats, so only the 8 passed
          // second is applied. The description and button paddings use the same mask with 8 and
          // 24.
          Modifier titleModifier = OffsetKt.padding_qDBjuR0$default(fillMaxWidth, 0.0F, topPadding, 0.0F, 0.0F, 13);
          TextAlign.Companion.getClass();
          ComposerImpl themeComposer = (ComposerImpl) composer;
          // Typography is read inside its own replace group with key 1238590099, which closes
          // right after consume. The description repeats the same group and key.
          themeComposer.startReplaceGroup(1238590099);
          StaticProvidableCompositionLocal localTypography = OGThemeKt.LocalOGTypography;
          OGTypography typography = (OGTypography) themeComposer.consume(localTypography);
          themeComposer.end(false);
          // The title uses headline L and the description uses copy M, with both centered.
          TextStyle titleStyle = typography.headline.L;
          // TextAlign.Center
          TextAlign titleAlign = new TextAlign(3);
          androidx.compose.material.TextKt.Text__4IGK_g(this.$title, titleModifier, 0L, 0L, null, null, null, 0L,
              null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020);
          Modifier descriptionModifier = OffsetKt.padding_qDBjuR0$default(fillMaxWidth, 0.0F, topPadding, 0.0F, 0.0F, 13);
          themeComposer.startReplaceGroup(1238590099);
          OGTypography descriptionTypography = (OGTypography) themeComposer.consume(localTypography);
          themeComposer.end(false);
          TextStyle descriptionStyle = descriptionTypography.copy.M;
          // Takes the same alignment value as the title.
          TextAlign descriptionAlign = new TextAlign(3);
          androidx.compose.material.TextKt.Text__4IGK_g(this.$description, descriptionModifier, 0L, 0L, null, null, null,
              0L, null, descriptionAlign, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65020);
          BiasAlignment$Horizontal centerHorizontally = Alignment$Companion.CenterHorizontally;
          // HorizontalAlignElement centers the button even though the column aligns children to
          // the start.
          Modifier buttonModifier = OffsetKt.padding_qDBjuR0$default(new HorizontalAlignElement(centerHorizontally),
              0.0F, 24, 0.0F, 0.0F, 13);
          // The button receives the scope, the captured text and Function0, and the fixed string
          // "appUpdate_buttonUpdate". A tap runs whatever callback the screen captured.
          Okio.PrimaryButton(this.$this_OGKitScaffold, this.$buttonText, this.$buttonClick, buttonModifier, null,
              "appUpdate_buttonUpdate", false, null, null, composer, 196616);
          // Closes the column node. Each startReusableNode in this branch is paired with one
          // end(true).
          impl.end(true);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
