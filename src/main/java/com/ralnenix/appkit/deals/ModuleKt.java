/*
 * Builds dealsModule once, when the class loads: a new Module is filled by a definitions lambda
 * and only then stored in the static field.
 */
package com.ralnenix.appkit.deals;

import app.AppModule$$ExternalSyntheticLambda3;

import org.koin.core.module.Module;

public abstract class ModuleKt {
    public static final Module dealsModule;

    static {
        AppModule$$ExternalSyntheticLambda3 definitions = new AppModule$$ExternalSyntheticLambda3(22);
        Module module = new Module(false);
        definitions.invoke(module);
        dealsModule = module;
    }
}
