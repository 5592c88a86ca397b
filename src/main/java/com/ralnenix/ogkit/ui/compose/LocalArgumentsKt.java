/*
 * Exposes LocalArguments, a static composition local. Reads outside any provider fall back to the
 * value from the factory created here with argument 5.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import io.ktor.network.util.UtilsKt$$ExternalSyntheticLambda0;

public abstract class LocalArgumentsKt {

    public static final StaticProvidableCompositionLocal LocalArguments;

    static {
        UtilsKt$$ExternalSyntheticLambda0 defaultFactory = new UtilsKt$$ExternalSyntheticLambda0(5);
        LocalArguments = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
