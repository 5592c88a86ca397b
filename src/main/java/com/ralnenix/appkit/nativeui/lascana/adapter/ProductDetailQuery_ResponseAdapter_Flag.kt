/*
 * Maps a Flag object of ProductDetailQuery between JSON and its class, and all three of its string
 * fields are required. fromJson fills the locals as matching keys arrive. It then throws through
 * missingField if any key is absent. toJson writes the keys in the same order as RESPONSE_NAMES.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object `ProductDetailQuery_ResponseAdapter$Flag` : Adapter<ProductDetailQuery.Flag> {
    /**
     * The order of the names fixes the index that selectName reports: __typename is 0, type is 1
     * and priority is 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "type",
        "priority"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Flag {
      var __typename: String? = null
      var type: String? = null
      var priority: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter is the non-null reader, so type and priority must be JSON strings,
          // unlike the nullable field in the Flyouts adapter.
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> priority = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, input holding only __typename and type reaches this point with priority still
      // null, so missingField throws for "priority".
      return ProductDetailQuery.Flag(
        __typename = __typename ?: missingField(reader, "__typename"),
        type = type ?: missingField(reader, "type"),
        priority = priority ?: missingField(reader, "priority")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.Flag
    ) {
      // Writes field entries only, because the object is opened by whichever obj() wrapper calls
      // this adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("priority")
      StringAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
}
