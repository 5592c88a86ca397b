/*
 * Converts a DetailPageAttribute object of the ProductDetailQuery response between JSON and its
 * Kotlin class. fromJson collects the keys into local nullables in whatever order they arrive, and
 * hands the nested attribute object to the Attribute adapter. toJson writes the three fields back
 * in a fixed order.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object `ProductDetailQuery_ResponseAdapter$DetailPageAttribute` : Adapter<ProductDetailQuery.DetailPageAttribute> {
    /**
     * selectName returns a position in this list, so the when branches 0, 1 and 2 must keep the
     * same order as these names.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "attribute",
        "value"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.DetailPageAttribute {
      var __typename: String? = null
      var attribute: ProductDetailQuery.Attribute? = null
      var value: String? = null
      // Each pass reads one key and its value; if a key appears twice, the later value replaces
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the Attribute adapter so that it opens and closes the nested JSON object
          // around its own fields.
          1 -> attribute = `ProductDetailQuery_ResponseAdapter$Attribute`.obj().fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the input makes missingField throw, so a partial object never becomes
      // an instance.
      return ProductDetailQuery.DetailPageAttribute(
        __typename = __typename ?: missingField(reader, "__typename"),
        attribute = attribute ?: missingField(reader, "attribute"),
        value = value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.DetailPageAttribute
    ) {
      // Only the field entries are written here; the braces around them come from an obj()
      // wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("attribute")
      `ProductDetailQuery_ResponseAdapter$Attribute`.obj().toJson(writer, customScalarAdapters, value.attribute)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
