/*
 * Draws the 32x32 close icon with a localized content description and the theme's Primary100 tint.
 * Work is skipped when the incoming flags and the composer both allow it.
 */
package com.ralnenix.blossom.ui.components.error;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.blossom.ui.R$string;
import com.ralnenix.blossom.ui.theme.Theme;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Close icon shown on the error screen.
 */
public final class ComposableSingletons$ErrorScreenKt$1 implements Function2 {
    public static final ComposableSingletons$ErrorScreenKt$1 INSTANCE = new ComposableSingletons$ErrorScreenKt$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // A low two-bit value of 2 means no change was reported. The ComposerImpl cast runs only
        // after that test passes, because the && short-circuits.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Theme.INSTANCE.getClass();
            // The modifier is passed as null and default mask 4, which is 1 shifted left 2, marks
            // the third parameter as defaulted so Icon supplies its own.
            IconKt.Icon_ww6aTOc_2(Theme.getAssets(composer).get__32x32().getCloser().getPrimary().getPainter(composer),
                    ExceptionsKt.stringResource(R$string.error_contentDescription_close, composer), null,
                    Theme.getColors(composer).getPrimary().getPrimary100_0d7_KjU(), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
