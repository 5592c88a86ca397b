/*
 * Converts a ProductDetailQuery.Article1, which holds a __typename string and a nested article
 * object decoded by the Article2 adapter. fromJson matches keys by their index in RESPONSE_NAMES
 * and throws through missingField if either key never appeared. toJson writes the two keys in
 * fixed order.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Article1 : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "article")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article1 {
      var __typename:String? = null
      var article:com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article2? = null

      while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        // obj(true) wraps Article2 so that the nested object's braces are consumed around it, and
        // it buffers that object so the rewind inside Article2 has something to return to.
        1 -> article =
            Article2.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
        }
      }
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      // article is checked after __typename, so when both are absent the error names __typename.
      if(article == null) {
        missingField(reader, "article")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article1(
      __typename = __typename,
      article = article
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article1) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("article")
      // The same wrapper writes the braces around the nested object here, which Article2.toJson
      // does not emit itself.
      Article2.obj(true).toJson(writer, customScalarAdapters,
          value.article)
    }
  }
}
