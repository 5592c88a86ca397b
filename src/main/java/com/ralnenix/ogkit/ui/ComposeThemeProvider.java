/*
 * Defines one method that takes composable content as a Function2 along with the active Composer.
 */
package com.ralnenix.ogkit.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public interface ComposeThemeProvider {

    public abstract void ComposeTheme(Function2 function2, Composer composer);
}
