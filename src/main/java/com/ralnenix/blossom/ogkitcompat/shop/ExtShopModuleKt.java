/*
 * Builds a Koin module once, when the class is first loaded, by running a MainModuleLambda0
 * created with 24 against an empty Module. getExtShopModule always returns that same instance.
 */
package com.ralnenix.blossom.ogkitcompat.shop;

import com.ralnenix.blossom.ogkitcompat.main.MainModuleLambda0;

import org.koin.core.module.Module;

public abstract class ExtShopModuleKt {
    private static final Module ExtShopModule;

    static {
        MainModuleLambda0 moduleDeclaration = new MainModuleLambda0(24);
        Module module = new Module(false);
        moduleDeclaration.invoke(module);
        ExtShopModule = module;
    }

    public static final Module getExtShopModule() {
        return ExtShopModule;
    }
}
