/*
 * Reads and writes one Image object of ProductDetailQuery, which has three required strings:
 * __typename, image and icon. The ImageGallery adapter calls it through obj() for each element of
 * its images array.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object `ProductDetailQuery_ResponseAdapter$Image` : Adapter<ProductDetailQuery.Image> {
    /**
     * The positions here are the branch numbers in fromJson, so to add a key, append it and add
     * the matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "image",
        "icon"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Image {
      var __typename: String? = null
      var image: String? = null
      var icon: String? = null
      // Keys that are not in RESPONSE_NAMES do not reach any branch; the loop exits on the first
      // index that is not 0, 1 or 2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field uses the non-null StringAdapter, so a missing key makes missingField throw and
      // no Image is returned.
      return ProductDetailQuery.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        image = image ?: missingField(reader, "image"),
        icon = icon ?: missingField(reader, "icon")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.Image
    ) {
      // Keys are written in list order with no braces; the caller's obj() wrapper adds the
      // enclosing object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    }
}
