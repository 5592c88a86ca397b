/*
 * Stateless composable function object that, when invoked with a composer, looks up the theme's
 * share icon painter inside its own replaceable group and returns that painter as its result; the
 * second argument is not read.
 */
package com.ralnenix.blossom.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.ralnenix.blossom.ui.theme.Theme;

import kotlin.jvm.functions.Function2;

/**
 * Provides the primary 24x24 share icon painter for the sharing app bar action.
 */
public final class SharingAppBarActionKt$createSharingAppBarAction$1 implements Function2 {
    /**
     * One shared instance serves every call, since the object holds no fields.
     */
    public static final SharingAppBarActionKt$createSharingAppBarAction$1 INSTANCE = new SharingAppBarActionKt$createSharingAppBarAction$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) (Composer) composerArg;
        // The start and end calls must stay paired, and the painter lookup sits between them so
        // its composer reads belong to this group.
        composer.startReplaceGroup(-973115003);
        Theme.INSTANCE.getClass();
        Painter painter = Theme.getAssets(composer).get__24x24().getShare().getPrimary().getPainter(composer);
        composer.end(false);
        return painter;
    }
}
