/*
 * Stand-in for the bra fitting guide's part of the shop API: "bfg/config" answers the sizes and
 * categories of data/bra-fitting-guide.json; "bfg/recommendation" computes the size from the sent
 * sizes and fits: a tight fit moves that size one up, a wide one one down (within the data's lists).
 */
package shopapi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object BraFittingGuideRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        val data = ShopApiStandIn.data("bra-fitting-guide.json")
        return when (request.path) {
            "bfg/config" -> ShopApiResponse(200, data)
            "bfg/recommendation" -> recommendation(Json.parseToJsonElement(data) as JsonObject, request.query)
            else -> null
        }
    }

    private fun recommendation(data: JsonObject, query: Map<String, String>): ShopApiResponse {
        fun sizes(key: String) = data.getValue(key).jsonArray.map { it.jsonPrimitive.content }
        val category = data.getValue("categories").jsonArray.map { it as JsonObject }
            .find { it.getValue("id").jsonPrimitive.content == query["category"] }
            ?: return ShopApiResponse(400, """{"error":"unknown category"}""")
        val underbust = moved(sizes("underbustSizes"), query["underbustSize"], query["underbustFit"])
        val cup = moved(sizes("cupSizes"), query["cupSize"], query["cupFit"])
        if (underbust == null || cup == null) return ShopApiResponse(400, """{"error":"unknown size or fit"}""")
        val description = category.getValue("description").jsonPrimitive.content
        return ShopApiResponse(200, """{"underbustSize":"$underbust","cupSize":"$cup",""" +
            """"recommendation":"$description: $underbust $cup","hasAvailableProducts":true,""" +
            """"shopPath":"${category.getValue("id").jsonPrimitive.content}?size=$underbust$cup"}""")
    }

    /** [size] one step up the list for a tight fit, the same for ok, one down for wide; null when unknown. */
    private fun moved(sizes: List<String>, size: String?, fit: String?): String? {
        val index = sizes.indexOf(size).takeIf { it >= 0 } ?: return null
        val step = when (fit) { "tight" -> 1; "ok" -> 0; "wide" -> -1; else -> return null }
        return sizes[(index + step).coerceIn(sizes.indices)]
    }
}
