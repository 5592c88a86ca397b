/*
 * Holds one static kotlinx.serialization JsonImpl, created once when the class loads from
 * Json.Default and a lambda, so callers share a single instance instead of building their own.
 */
package com.ralnenix.appkit.nativeui.model.ui;

import com.ralnenix.appkit.tracking.ModuleKt$$ExternalSyntheticLambda1;

import kotlin.UnsignedKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;

public abstract class ComponentConfigsKt {
    public static final JsonImpl jsonInstance = UnsignedKt.Json(Json.Default, new ModuleKt$$ExternalSyntheticLambda1(18));
}
