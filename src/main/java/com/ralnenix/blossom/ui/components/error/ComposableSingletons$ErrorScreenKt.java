/*
 * Wraps the close-icon function object once, when the class loads, in a ComposableLambdaImpl, so
 * callers share a single lambda instance.
 */
package com.ralnenix.blossom.ui.components.error;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/**
 * Holder for the composable lambdas of the error screen.
 */
public final class ComposableSingletons$ErrorScreenKt {
    public static final ComposableSingletons$ErrorScreenKt INSTANCE = new ComposableSingletons$ErrorScreenKt();
    /**
     * Assigned in the static initializer below, so it is set before any code can read it.
     */
    public static Function2 lambda_1;

    static {
        ComposableSingletons$ErrorScreenKt$1 closeIcon = ComposableSingletons$ErrorScreenKt$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(closeIcon, 353436646, false);
    }
}
