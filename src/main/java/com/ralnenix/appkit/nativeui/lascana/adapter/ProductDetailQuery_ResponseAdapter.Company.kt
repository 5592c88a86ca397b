/*
 * Converts a ProductDetailQuery.Company, a flat object of nine required strings that include name,
 * address parts, url, email and phone. fromJson keeps one nullable local per key, fills it when
 * selectName reports that key's index, and stops at the first result outside the list. It then
 * checks the locals in list order and throws through missingField at the first one still null, so
 * the constructor only receives complete data. toJson writes all nine keys back in list order and
 * relies on its caller for the surrounding braces.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED", "USELESS_CAST", "DEPRECATION", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_VISIBILITY_MODIFIER", "CANNOT_CHECK_FOR_EXPECT", "RESOLUTION_ANCHOR_PROBLEM_IN_IMPLEMENTED_INTERFACE")
object ProductDetailQuery_ResponseAdapter {
  object Company : com.apollographql.apollo.api.Adapter<com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Company> {
    /**
     * The when branches use these positions as their numbers, for example postalCode is 4 and
     * phone is 8, so renaming a key here must keep its position or renumber the branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename",
        "companyName",
        "city",
        "street",
        "postalCode",
        "countryCode",
        "url",
        "email",
        "phone")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
            com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Company {
      // A null local means the key has not been seen yet; every string goes through StringAdapter,
      // so no local is set to null once its key is read.
      var __typename:String? = null
      var companyName:kotlin.String? = null
      var city:kotlin.String? = null
      var street:kotlin.String? = null
      var postalCode:kotlin.String? = null
      var countryCode:kotlin.String? = null
      var url:kotlin.String? = null
      var email:kotlin.String? = null
      var phone:kotlin.String? = null

      // For {"__typename":"Company","companyName":"A","city":"B"}, selectName returns 0, 1 and 2,
      // then ends the loop, leaving street through phone null.
      while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> companyName = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> city = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        3 -> street = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        4 -> postalCode = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        5 -> countryCode = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        6 -> url = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        7 -> email = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        8 -> phone = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
        }
      }
      // With the example input above, __typename, companyName and city pass, and the street check
      // throws, so the later missing keys are never reported.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      if(companyName == null) {
        missingField(reader, "companyName")
      }
      if(city == null) {
        missingField(reader, "city")
      }
      if(street == null) {
        missingField(reader, "street")
      }
      if(postalCode == null) {
        missingField(reader, "postalCode")
      }
      if(countryCode == null) {
        missingField(reader, "countryCode")
      }
      if(url == null) {
        missingField(reader, "url")
      }
      if(email == null) {
        missingField(reader, "email")
      }
      if(phone == null) {
        missingField(reader, "phone")
      }
      return com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Company(
      __typename = __typename,
      companyName = companyName,
      city = city,
      street = street,
      postalCode = postalCode,
      countryCode = countryCode,
      url = url,
      email = email,
      phone = phone
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, whatever order the input had.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
        com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Company) {
      // No beginObject call precedes this name, so the caller must already have opened the object.
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("companyName")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.companyName)
      writer.name("city")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.city)
      writer.name("street")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.street)
      writer.name("postalCode")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.postalCode)
      writer.name("countryCode")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.countryCode)
      writer.name("url")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.url)
      writer.name("email")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.email)
      writer.name("phone")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.phone)
    }
  }
}
