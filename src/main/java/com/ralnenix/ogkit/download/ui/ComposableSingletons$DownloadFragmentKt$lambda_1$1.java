/*
 * A stateless composable body that takes a file entry, a composer and change flags, and draws
 * nothing. It always returns Unit.
 */
package com.ralnenix.ogkit.download.ui;

import androidx.compose.runtime.Composer;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$DownloadFragmentKt$lambda_1$1 implements Function3 {
    /**
     * One shared instance is enough, because the body keeps no state.
     */
    public static final ComposableSingletons$DownloadFragmentKt$lambda_1$1 INSTANCE = new ComposableSingletons$DownloadFragmentKt$lambda_1$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        File entry = (File) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }
}
