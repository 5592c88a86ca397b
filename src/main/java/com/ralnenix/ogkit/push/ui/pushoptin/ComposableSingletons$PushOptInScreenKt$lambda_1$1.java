/*
 * Draws a close icon tinted with the theme's primary100 colour. Both the icon painter and the
 * colour are read from OG theme composition locals on each run that is not skipped.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.ralnenix.ogkit.ui.theme.OGAssets;
import com.ralnenix.ogkit.ui.theme.OGColors;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws the themed close icon.
public final class ComposableSingletons$PushOptInScreenKt$lambda_1$1 implements Function2 {
   public static final ComposableSingletons$PushOptInScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$PushOptInScreenKt$lambda_1$1();

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer) var1;
      ComposerImpl skippingComposer;
      // Drawing is skipped only when the low two bits of the flags equal 2 and the composer
      // reports skipping. For example, flags 6 (binary 110) give 2 and may skip, while flags 7
      // give 3 and always draw.
      if ((((Number) var2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         ComposerImpl composerImpl = (ComposerImpl) composer;
         // Each consume sits in its own replace group closed by end(false). Every start must stay
         // paired with its end, or group nesting becomes unbalanced.
         composerImpl.startReplaceGroup(-1907571393);
         OGAssets assets = (OGAssets) composerImpl.consume(OGThemeKt.LocalOGAssets);
         composerImpl.end(false);
         Painter closeIcon = assets.icons.close.getPainter(composer);
         composerImpl.startReplaceGroup(1885250450);
         OGColors colors = (OGColors) composerImpl.consume(OGThemeKt.LocalOGColors);
         composerImpl.end(false);
         // Passes no content description and no modifier; the two trailing ints are forwarded
         // unchanged.
         IconKt.Icon_ww6aTOc(closeIcon, null, null, colors.primary.primary100, composer, 48, 4);
      }
      return Unit.INSTANCE;
   }
}
