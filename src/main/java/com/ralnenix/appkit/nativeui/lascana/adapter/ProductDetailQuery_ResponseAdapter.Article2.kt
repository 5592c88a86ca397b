/*
 * Converts a ProductDetailQuery.Article2, the nested article that Article1 decodes through a
 * buffered obj(true) wrapper. fromJson first loops over the object for __typename and id. It then
 * rewinds to the object's start so the MinimalProduct fragment adapter can read the same keys for
 * its own fields, and only after that does it require both strings. toJson writes __typename and
 * id, then the fragment's keys, without any braces of its own.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Article2 : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "id")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article2 {
      var __typename:String? = null
      var id:kotlin.String? = null

      // An unlisted key, or the end of the object, makes selectName return something other than 0
      // or 1, which breaks out of the loop.
      while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // This read relies on the rewind above, so the main loop must finish first; the buffering
      // done by the obj(true) caller is what lets the rewind succeed.
      val minimalProduct :
          com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct = com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson(reader, customScalarAdapters)

      // For input that has __typename but no id, this check passes and the next one throws naming
      // id.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      if(id == null) {
        missingField(reader, "id")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article2(
      __typename = __typename,
      id = id,
      minimalProduct = minimalProduct
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article2) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("id")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      // The fragment's fields follow id inside the same open object, so the output for one
      // Article2 is a single flat set of keys.
      com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }
}
