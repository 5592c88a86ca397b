/*
 * Converts a ProductDetailQuery.Article between JSON and its Kotlin form. It reads the __typename
 * and id strings, then reads the same JSON object a second time through the MinimalProduct
 * fragment adapter. fromJson collects the two strings in a name-matching loop, rewinds, and passes
 * the whole object to the fragment adapter before it checks that both strings were present. toJson
 * writes both strings and then lets the fragment adapter append its own keys. Neither method opens
 * or closes the JSON object, so the caller must supply the braces.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Article : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article> {
    /**
     * Each position in this list is the number a when branch in fromJson matches, so reordering or
     * inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "id")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article {
      var __typename:String? = null
      var id:kotlin.String? = null

      // selectName yields the index of a listed key, and any other result hits the else branch and
      // ends the loop; keys may arrive in any order, and a repeated key keeps its last value.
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
      // The fragment is read before the null checks below, so an error raised by the fragment
      // adapter surfaces ahead of a missing __typename or id.
      val minimalProduct :
          com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct = com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson(reader, customScalarAdapters)

      // missingField throws, so only non-null values reach the constructor.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      if(id == null) {
        missingField(reader, "id")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article(
      __typename = __typename,
      id = id,
      minimalProduct = minimalProduct
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("id")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }
}
