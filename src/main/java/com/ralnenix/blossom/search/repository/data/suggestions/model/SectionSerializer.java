/*
 * Supplies one shared kotlinx.serialization serializer for Section that picks a concrete subtype
 * from the JSON content. The private constructor keeps INSTANCE as the only instance.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonContentPolymorphicSerializer;

public final class SectionSerializer extends JsonContentPolymorphicSerializer<Section> {
    public static final int $stable = 0;
    public static final SectionSerializer INSTANCE = new SectionSerializer();

    private SectionSerializer() {
        super(Reflection.factory.getOrCreateKotlinClass(Section.class));
    }
}
