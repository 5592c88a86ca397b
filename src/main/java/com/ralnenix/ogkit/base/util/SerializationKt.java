/*
 * Holds a shared JSON instance built once at class load. It starts from the default Json
 * configuration and applies a configuration block.
 */
package com.ralnenix.ogkit.base.util;

import com.ralnenix.ogkit.base.koin.KoinInitializer$$ExternalSyntheticLambda0;

import io.ktor.http.QueryKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;

public abstract class SerializationKt {
    public static final JsonImpl lenientJson;

    static {
        KoinInitializer$$ExternalSyntheticLambda0 lenientConfig = new KoinInitializer$$ExternalSyntheticLambda0(24);
        // Because it is built in the static initializer, every caller shares this one instance.
        lenientJson = QueryKt.Json(Json.Default, lenientConfig);
        QueryKt.Json(lenientJson, new KoinInitializer$$ExternalSyntheticLambda0(25));
    }
}
