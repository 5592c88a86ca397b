/*
 * Builds the baseModule Koin module once, when the class loads, by creating an empty Module and
 * letting a single definitions lambda fill it before it is published.
 */
package com.ralnenix.appkit;

import app.AppModule$$ExternalSyntheticLambda3;

import org.koin.core.module.Module;

public abstract class OGAppKitSdkKt {
    public static final Module baseModule;

    static {
        AppModule$$ExternalSyntheticLambda3 definitions = new AppModule$$ExternalSyntheticLambda3(21);
        Module module = new Module(false);
        definitions.invoke(module);
        baseModule = module;
    }
}
