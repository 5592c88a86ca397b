/*
 * Converts the Flyouts object of ProductDetailQuery, made of a required type name and an optional
 * size guide string. Only sizeGuide goes through NullableStringAdapter, which accepts JSON null,
 * and it is never passed to missingField.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object `ProductDetailQuery_ResponseAdapter$Flyouts` : Adapter<ProductDetailQuery.Flyouts> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "sizeGuide"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Flyouts {
      var __typename: String? = null
      // This stays null both when the key is absent and when its JSON value is null; the result
      // cannot tell these two cases apart.
      var sizeGuide: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sizeGuide = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked, so input with just {"__typename": …} still builds a Flyouts
      // whose sizeGuide is null.
      return ProductDetailQuery.Flyouts(
        __typename = __typename ?: missingField(reader, "__typename"),
        sizeGuide = sizeGuide
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.Flyouts
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null sizeGuide is still written under its key as a JSON null, never left out, so toJson
      // always emits both keys.
      writer.name("sizeGuide")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sizeGuide)
    }
}
