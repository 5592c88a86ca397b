/*
 * Stand-in route of the shop's API (see ShopApiStandIn): the search suggestions that blossom.search asks for
 * (GET search/suggestions?q=TEXT): keywords, products and categories of data/catalog.json whose names hold the text.
 */
package shopapi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.URLEncoder

object SearchRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        if (request.method != "GET" || request.path != "search/suggestions") return null
        val text = request.query["q"].orEmpty().trim().lowercase()
        val catalog = Json.parseToJsonElement(ShopApiStandIn.data("catalog.json")).jsonObject
        fun matching(list: String) = catalog.getValue(list).jsonArray.map { it.jsonObject }
            .filter { text.isNotEmpty() && it.getValue("name").jsonPrimitive.content.lowercase().contains(text) }
        val categories = matching("categories")
        val products = matching("products")
        val keywords = (categories + products).map { it.getValue("name").jsonPrimitive.content }.distinct().map { name ->
            buildJsonObject { put("url", "search?q=" + URLEncoder.encode(name, "UTF-8")); put("label", name) }
        }
        val sections = listOf("keywords" to keywords, "products" to products, "categories" to categories)
            .filter { it.second.isNotEmpty() }
            .map { (id, items) -> JsonObject(mapOf("id" to JsonPrimitive(id), "items" to JsonArray(items))) }
        return ShopApiResponse(200, JsonObject(mapOf("sections" to JsonArray(sections))).toString())
    }
}
