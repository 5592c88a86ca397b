/*
 * Keeps one ComposableLambdaImpl around the body singleton, built with a fixed integer key and a
 * false flag, so every caller shares the same lambda_1 object.
 */
package com.ralnenix.blossom.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AccountFragmentKt {
    public static final ComposableSingletons$AccountFragmentKt INSTANCE = new ComposableSingletons$AccountFragmentKt();

    public static Function2 lambda_1 = new ComposableLambdaImpl(ComposableSingletons$AccountFragmentKt$1.INSTANCE, 1563949295, false);
}
