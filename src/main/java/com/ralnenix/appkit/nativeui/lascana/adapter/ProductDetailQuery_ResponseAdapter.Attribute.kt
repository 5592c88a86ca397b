/*
 * Converts a ProductDetailQuery.Attribute, a flat object of three required strings: __typename,
 * title and groupName. fromJson stores each string in the local variable whose index selectName
 * reports, stops at the first key outside the list, and then rejects the object through
 * missingField if any string is still null. toJson writes the three keys back in list order and
 * leaves the enclosing braces to its caller.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Attribute : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute> {
    /**
     * The when branches depend on these positions, for example title is 1 and groupName is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "title",
        "groupName")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute {
      var __typename:String? = null
      var title:kotlin.String? = null
      var groupName:kotlin.String? = null

      // For {"groupName":"Size","title":"M","__typename":"Attribute"}, selectName returns 2, then
      // 1, then 0, and then a non-matching result ends the loop with all three variables set.
      while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> title = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> groupName = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
        }
      }
      // Checks run in list order, so the first field missing in that order is the one reported,
      // and the rest are not checked.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      if(title == null) {
        missingField(reader, "title")
      }
      if(groupName == null) {
        missingField(reader, "groupName")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute(
      __typename = __typename,
      title = title,
      groupName = groupName
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute) {
      // Output order is fixed by these calls and does not follow the order in which keys were
      // read.
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("title")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("groupName")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.groupName)
    }
  }
}
