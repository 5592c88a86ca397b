/*
 * Maps a Manufacturer object of ProductDetailQuery between JSON and its class, with required title
 * and shortdesc strings. fromJson fills the locals from the keys it recognises in any order, then
 * builds the instance or throws through missingField. toJson writes the same three keys back.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object `ProductDetailQuery_ResponseAdapter$Manufacturer` : Adapter<ProductDetailQuery.Manufacturer> {
    /**
     * selectName returns the position in this list, so renaming or reordering a key here changes
     * which branch in fromJson handles it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "title",
        "shortdesc"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Manufacturer {
      var __typename: String? = null
      var title: String? = null
      var shortdesc: String? = null
      // Each pass consumes one key and its value; the loop ends once selectName reports no further
      // matching name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortdesc = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding __typename and title but not shortdesc stops here, because missingField
      // throws for "shortdesc".
      return ProductDetailQuery.Manufacturer(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = title ?: missingField(reader, "title"),
        shortdesc = shortdesc ?: missingField(reader, "shortdesc")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.Manufacturer
    ) {
      // No beginObject call appears here, so the caller must open the object first, for example
      // through obj().
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("shortdesc")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortdesc)
    }
}
