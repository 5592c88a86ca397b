/*
 * Converts a ProductDetailQuery.Attribute1, which has the same three required strings as the
 * Attribute adapter but is bound to its own Kotlin type. fromJson gathers __typename, title and
 * groupName by matching keys against RESPONSE_NAMES, then throws through missingField for the
 * first one still null. toJson emits the three keys in fixed order without opening or closing an
 * object.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Attribute1 : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute1> {
    /**
     * The when branches in fromJson match these indices, so the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "title",
        "groupName")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute1 {
      var __typename:String? = null
      var title:kotlin.String? = null
      var groupName:kotlin.String? = null

      // A key appearing twice overwrites the earlier value, because each branch simply reassigns
      // its variable.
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
      // If the object has only __typename and groupName, this check passes, and the title check
      // below throws naming title.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      if(title == null) {
        missingField(reader, "title")
      }
      if(groupName == null) {
        missingField(reader, "groupName")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute1(
      __typename = __typename,
      title = title,
      groupName = groupName
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Attribute1) {
      // The values were verified non-null in fromJson, and this method writes each one after its
      // matching key name.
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
