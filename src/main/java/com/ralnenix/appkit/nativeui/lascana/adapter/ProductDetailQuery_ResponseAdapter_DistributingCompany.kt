/*
 * Reads and writes the DistributingCompany object of ProductDetailQuery, which holds a type name
 * and an array of companies. Each array element is passed to the Company adapter, wrapped with
 * obj() so that every element is parsed as its own JSON object. Keys are collected in any order,
 * and the instance is built only after no more known keys remain.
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

object `ProductDetailQuery_ResponseAdapter$DistributingCompany` : Adapter<ProductDetailQuery.DistributingCompany> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "companies"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.DistributingCompany {
      var __typename: String? = null
      var companies: List<ProductDetailQuery.Company>? = null
      while (true) {
        // The loop ends on any index outside 0 and 1, which is what selectName returns once the
        // object has no more matching names.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            val adapter = `ProductDetailQuery_ResponseAdapter$Company`.obj()
            reader.beginArray()
            val list = ArrayList<ProductDetailQuery.Company>()
            // Assigning the list before filling it means an empty JSON array yields an empty list,
            // not a missing field. For example, "companies": [] gives companies = [] and no error.
            companies = list
            while (reader.hasNext()) {
              list.add(adapter.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
          else -> break
        }
      }
      // If either key was never seen, missingField throws and the whole parse fails.
      return ProductDetailQuery.DistributingCompany(
        __typename = __typename ?: missingField(reader, "__typename"),
        companies = companies ?: missingField(reader, "companies")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailQuery.DistributingCompany
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("companies")
      // The adapter is created once, outside the loop, and reused for every company, which keeps
      // the element order of value.companies.
      val adapter = `ProductDetailQuery_ResponseAdapter$Company`.obj()
      writer.beginArray()
      for (company in value.companies) {
        adapter.toJson(writer, customScalarAdapters, company)
      }
      writer.endArray()
    }
}
