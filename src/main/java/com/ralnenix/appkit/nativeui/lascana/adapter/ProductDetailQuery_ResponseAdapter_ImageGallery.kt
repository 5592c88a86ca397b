/*
 * Converts the ImageGallery object of ProductDetailQuery, which has a thumb string and an images
 * array. Each array element is read and written by the Image adapter through obj(). fromJson
 * collects keys in any order and builds the gallery only after all three have been seen. toJson
 * writes them back in the order of RESPONSE_NAMES.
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

object `ProductDetailQuery_ResponseAdapter$ImageGallery` : Adapter<ProductDetailQuery.ImageGallery> {
    /**
     * Index 2, images, is the only key whose value is an array, so its branch in fromJson needs
     * its own loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "thumb",
        "images"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.ImageGallery {
      var __typename: String? = null
      var thumb: String? = null
      var images: List<ProductDetailQuery.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumb = StringAdapter.fromJson(reader, customScalarAdapters)
          // The array is read one element at a time until hasNext reports the end, and endArray
          // then consumes the closing bracket.
          2 -> {
            val adapter = `ProductDetailQuery_ResponseAdapter$Image`.obj()
            reader.beginArray()
            val list = ArrayList<ProductDetailQuery.Image>()
            // Setting images before any element is read means "images": [] yields an empty list
            // and passes the missingField check.
            images = list
            while (reader.hasNext()) {
              // Each element must be a complete Image object; one that lacks icon, for example,
              // makes the Image adapter throw, and the gallery parse fails with it.
              list.add(adapter.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
          else -> break
        }
      }
      // thumb and __typename are required as well, so a gallery with images but no thumb still
      // throws.
      return ProductDetailQuery.ImageGallery(
        __typename = __typename ?: missingField(reader, "__typename"),
        thumb = thumb ?: missingField(reader, "thumb"),
        images = images ?: missingField(reader, "images")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.ImageGallery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("thumb")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumb)

      writer.name("images")
      // One Image adapter instance serves the whole array, and each element gets its own object
      // braces from obj().
      val adapter = `ProductDetailQuery_ResponseAdapter$Image`.obj()
      writer.beginArray()
      for (image in value.images) {
        adapter.toJson(writer, customScalarAdapters, image)
      }
      writer.endArray()
    }
}
