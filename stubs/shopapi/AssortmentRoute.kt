/*
 * Stand-in route of the shop's API (see ShopApiStandIn): the assortment tree that blossom.assortment asks for
 * (GET assortment, the assortment's assortmentEndpoint): the categories of data/catalog.json under their parents.
 */
package shopapi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AssortmentRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        if (request.method != "GET" || request.path != "assortment") return null
        // Parsed again on every request; a missing categories key or an entry that is not an
        // object throws.
        val categories = Json.parseToJsonElement(ShopApiStandIn.data("catalog.json")).jsonObject
            .getValue("categories").jsonArray.map { it.jsonObject }
        // Categories are linked by their parent's name: the roots are those with no parent key or
        // a JSON null one, and each level recurses on the names it finds. For example, A without a
        // parent and B with parent A give [A with children [B]].
        fun children(parent: String?): JsonArray = JsonArray(categories.filter { it["parent"]?.jsonPrimitive?.contentOrNull == parent }.map {
            val name = it.getValue("name").jsonPrimitive.content
            val children = children(name)
            buildJsonObject {
                put("id", it.getValue("url").jsonPrimitive.content)
                put("type", "text")
                put("label", name)
                put("url", it.getValue("url").jsonPrimitive.content)
                // A leaf gets no children key rather than an empty array.
                if (children.isNotEmpty()) put("children", children)
            }
        })
        // The body is the bare array of roots.
        return ShopApiResponse(200, children(null).toString())
    }
}
