/*
 * Converts ProductDetailQuery.Data, whose one required key, product, is decoded and encoded by the
 * Product adapter wrapped with obj(true). fromJson loops over the keys, keeps only product, and
 * throws through missingField if that key never appeared. toJson writes the single key and lets
 * the wrapper write the nested object's braces.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Data : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Data {
      var product:com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Product? = null

      while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The buffered wrapper consumes the product object's braces and buffers its contents, so
        // the wrapped adapter is able to rewind within that object.
        0 -> product =
            Product.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
        }
      }
      if(product == null) {
        missingField(reader, "product")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Data(
      product = product
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Data) {
      // Only the product key is written here, and the braces of the enclosing object come from the
      // caller.
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters,
          value.product)
    }
  }
}
