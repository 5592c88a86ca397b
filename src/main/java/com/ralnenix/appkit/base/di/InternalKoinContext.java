/*
 * Holds the koinApplication value lazily: the SynchronizedLazyImpl runs the creating lambda once,
 * on first read, under a lock.
 */
package com.ralnenix.appkit.base.di;

import app.secrets.SecretsKt;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

import kotlin.SynchronizedLazyImpl;

public abstract class InternalKoinContext {
    public static final SynchronizedLazyImpl koinApplication$delegate = SecretsKt.lazy(new UtilsKt$$ExternalSyntheticLambda0(10));
}
