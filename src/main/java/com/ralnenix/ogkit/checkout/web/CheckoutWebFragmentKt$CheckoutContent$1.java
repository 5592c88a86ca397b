/*
 * One class serves as three composable lambdas, and the id passed at construction picks the body
 * that invoke runs. Id 0 draws a top app bar with the checkout title. It builds a second instance
 * with id 1 as the bar's navigation icon. Id 1 draws the themed close icon wired to onClose. Any
 * other id draws the same icon with the close accessibility description attached through a
 * semantics modifier. All three share the captured scope and callback.
 */
package com.ralnenix.ogkit.checkout.web;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle;
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle$Companion;
import com.ralnenix.ogkit.ui.theme.OGAssets;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;

import es.bonprix.bonprix.R;

import io.ktor.network.tls.Digest$$ExternalSyntheticLambda0;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutWebFragmentKt$CheckoutContent$1 implements Function2 {
  /**
   * Selects the body that invoke runs: 0 for the app bar, 1 for the plain close icon, and anything
   * else for the labelled close icon.
   */
  public final int $r8$classId;
  /**
   * The catalog scope the app bar and the navigation icon are drawn in.
   */
  public final CatalogScope $this_CheckoutContent;
  /**
   * The callback handed to the navigation icon in both icon bodies.
   */
  public final Function0 $onClose;

  public CheckoutWebFragmentKt$CheckoutContent$1(CatalogScope catalogScope, Function0 onClose, int classId) {
    this.$r8$classId = classId;
    this.$this_CheckoutContent = catalogScope;
    this.$onClose = onClose;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the change flags equal 2 and the
        // composer allows skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer
        // jumps to the group end, while flags 7 give 3 and always redraw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
          TopAppBarTitle$Companion topAppBarTitle$Companion = TopAppBarTitle.Companion_2;
          String stringResource = ExceptionsKt.stringResource(R.string.checkout_title, composer);
          topAppBarTitle$Companion.getClass();
          TopAppBarTitle fromString = TopAppBarTitle$Companion.fromString(stringResource);
          CatalogScope catalogScope = this.$this_CheckoutContent;
          // The icon lambda is remembered in the composition under a fixed key. It carries id 1,
          // so when the app bar calls it, the plain close icon is drawn with the same scope and
          // callback.
          ComposableLambdaImpl composableLambdaImpl = ThreadMap_jvmKt.rememberComposableLambda(-1192712899, new CheckoutWebFragmentKt$CheckoutContent$1(catalogScope, this.$onClose, 1), composer);
          // Passes the scope, the resolved title and an empty action list to the bar, with the
          // remembered lambda as its navigation icon.
          ResultKt.TopAppBar(221192, 37, null, composer, null, catalogScope, fromString, EmptyList.INSTANCE, composableLambdaImpl, null);
          break;
        } else {
          ((ComposerImpl) composer).skipToGroupEnd();
          break;
        }
      case 1:
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
          ComposerImpl composerImpl = (ComposerImpl) composer2;
          // Reading the theme assets is wrapped in its own replace group, and end(false) closes it
          // before drawing. The groups must stay balanced or the composer's slot table gets out of
          // step.
          composerImpl.startReplaceGroup(-1907571393);
          OGAssets assets = (OGAssets) composerImpl.consume(OGThemeKt.LocalOGAssets);
          composerImpl.end(false);
          Painter painter = assets.icons.close.getPainter(composer2);
          // No modifier is passed here, so this icon carries no extra accessibility description.
          UnsignedKt.TopAppBarNavigationIcon(this.$this_CheckoutContent, null, painter, this.$onClose, composer2, 8, 1);
          break;
        } else {
          ((ComposerImpl) composer2).skipToGroupEnd();
          break;
        }
      default:
        Composer composer3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
          String stringResource2 = ExceptionsKt.stringResource(R.string.countrySelection_close_accessibility, composer3);
          Modifier$Companion modifierCompanion = Modifier.Companion_2;
          ComposerImpl composerImpl2 = (ComposerImpl) composer3;
          composerImpl2.startReplaceGroup(1635807059);
          // Checking whether the description changed lets a new locale string rebuild the
          // semantics block, while an unchanged one reuses the remembered block.
          boolean changed = composerImpl2.changed(stringResource2);
          Object semanticsBlock = composerImpl2.rememberedValue();
          // Recreate the semantics block only when the description changed or nothing is remembered yet
          remember: {
            if (!changed) {
              Composer.Companion_2.getClass();
              if (semanticsBlock != Composer$Companion.Empty) {
                break remember;
              }
            }
            // The new block captures the current description string and is stored so later
            // recompositions can reuse it.
            semanticsBlock = new Digest$$ExternalSyntheticLambda0(stringResource2, 12);
            composerImpl2.updateRememberedValue(semanticsBlock);
          }
          composerImpl2.end(false);
          // The semantics are applied without merging descendants.
          Modifier semantics = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) semanticsBlock);
          composerImpl2.startReplaceGroup(-1907571393);
          OGAssets assets2 = (OGAssets) composerImpl2.consume(OGThemeKt.LocalOGAssets);
          composerImpl2.end(false);
          Painter painter2 = assets2.icons.close.getPainter(composerImpl2);
          // Unlike id 1, this passes the semantics modifier, so the icon exposes the close
          // description to accessibility services.
          UnsignedKt.TopAppBarNavigationIcon(this.$this_CheckoutContent, semantics, painter2, this.$onClose, composerImpl2, 8, 0);
          break;
        } else {
          ((ComposerImpl) composer3).skipToGroupEnd();
          break;
        }
    }
    // Every branch returns Unit, including the skipped ones, as the Function2 contract for a
    // composable body expects.
    return Unit.INSTANCE;
  }
}
