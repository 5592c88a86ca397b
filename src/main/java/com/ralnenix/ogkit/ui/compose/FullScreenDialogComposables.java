/*
 * Holds DialogContent, built once at class load from SkippableContent.SECOND, whose body draws
 * nothing and only skips its group when allowed.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FullScreenDialogComposables {

    public static final ComposableLambdaImpl DialogContent;

    static {
        final Object obj = new ComposableLambdaImpl(SkippableContent.SECOND, 578973356, false);
        DialogContent = (ComposableLambdaImpl)obj;
    }
}
