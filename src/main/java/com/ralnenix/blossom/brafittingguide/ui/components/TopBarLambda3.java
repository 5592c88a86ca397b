/*
 * Draws the navigation slot of a top bar in Compose. When the changed flags show no new input and
 * the composer may skip, the whole group is skipped. Otherwise, if showBackIcon is set, it reads
 * the theme assets from LocalOGAssets and places the homeAsUpIndicator icon in the captured top
 * bar scope, wired to onBack.
 */
package com.ralnenix.blossom.brafittingguide.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.theme.OGAssets;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda3 implements Function2 {
    final boolean $showBackIcon;
    final CatalogScope $topBarScope;
    final Function0<Unit> onBack;

    public TopBarLambda3(boolean z, CatalogScope catalogScope, Function0<Unit> function0) {
        this.$showBackIcon = z;
        this.$topBarScope = catalogScope;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A value of 2 in the low two bits means the inputs are unchanged. For example, flags 6
        // gives 6 & 3 = 2, so with skipping on the lambda jumps to skipToGroupEnd; any other value
        // draws again.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            if (this.$showBackIcon) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1907571393);
                OGAssets assets = (OGAssets) composerImpl.consume(OGThemeKt.LocalOGAssets);
                composerImpl.end(false);
                UnsignedKt.TopAppBarNavigationIcon(this.$topBarScope, null, assets.icons.homeAsUpIndicator.getPainter(composer), this.onBack, composer, 8, 1);
            }
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
