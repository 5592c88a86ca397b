/*
 * Draws a full-width, 4 dp tall linear progress bar tinted from the theme's primary palette. It
 * takes only the changed flags and opens a restart group. It skips its body when nothing changed
 * and the composer allows it, and finally attaches a restart lambda built from the same flags.
 */
package com.ralnenix.blossom.ui.components.controls;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import com.ralnenix.blossom.account.ui.DetectiveKt$$ExternalSyntheticLambda0;
import com.ralnenix.blossom.ui.theme.Theme;

public abstract class ProgressIndicatorLinearDeterminateKt {
    public static final void ProgressIndicatorLinearDeterminate(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1664762819);
        // Skipping needs both a changed value of 0 and a composer that reports it may skip; any
        // nonzero flag forces the bar to be emitted.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier$Companion companion = Modifier.Companion_2;
            FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;
            companion.then(fillMaxWidth);
            // full width, 4 dp high
            Modifier modifier = SizeKt.height_3ABfNKs(fillMaxWidth, 4);
            Theme.INSTANCE.getClass();
            // Primary100 goes in as the bar color and Primary50 as the background color, both read
            // from the current theme through the same composer.
            ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY(modifier,
                    Theme.getColors(composerImpl).getPrimary().getPrimary100_0d7_KjU(),
                    Theme.getColors(composerImpl).getPrimary().getPrimary50_0d7_KjU(), 0, composerImpl, 6, 8);
        }
        // A null scope means nothing inside the group needs a restart, so no block is attached.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DetectiveKt$$ExternalSyntheticLambda0(changed, 8);
        }
    }
}
