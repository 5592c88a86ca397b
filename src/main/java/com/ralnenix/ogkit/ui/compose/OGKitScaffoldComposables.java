/*
 * Creates three ComposableLambdaImpl holders once at class load. The first wraps
 * SkippableContent.FIRST, the second SkippableContent.THIRD and the third
 * LargeScreenSideLinesContent.SECOND, each with its own fixed number and false as the last
 * argument.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OGKitScaffoldComposables {


    public static final ComposableLambdaImpl ScaffoldLambda1;
    public static final ComposableLambdaImpl ScaffoldLambda2;
    public static final ComposableLambdaImpl ScaffoldLambda3;

    static {
        Object obj = new ComposableLambdaImpl(SkippableContent.FIRST, -899870994, false);
        ScaffoldLambda1 = (ComposableLambdaImpl)obj;
        obj = new ComposableLambdaImpl(SkippableContent.THIRD, 214072330, false);
        ScaffoldLambda2 = (ComposableLambdaImpl)obj;
        obj = new ComposableLambdaImpl(LargeScreenSideLinesContent.SECOND, 807108823, false);
        ScaffoldLambda3 = (ComposableLambdaImpl)obj;
    }
}
