/*
 * Holds one shared composable lambda, created once at class load, that wraps the file-entry body
 * singleton.
 */
package com.ralnenix.ogkit.download.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$DownloadFragmentKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        lambda_1 = new ComposableLambdaImpl(ComposableSingletons$DownloadFragmentKt$lambda_1$1.INSTANCE, -543217005, false);
    }
}
