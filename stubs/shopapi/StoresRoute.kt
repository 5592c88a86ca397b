/*
 * The stand-in's store finder part: GET <tenant>/stores, the path of the store finder's storesEndpoint
 * (assets/config/<tenant>.json). It answers the stores of the asking tenant's country from data/stores.json.
 */
package shopapi

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json

object StoresRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        if (request.method != "GET" || request.path != "stores") return null
        val stores = Json.parseToJsonElement(ShopApiStandIn.data("stores.json")) as JsonArray
        val shopDetails = stores.map { it.jsonObject }
            .filter { it["country"] == JsonPrimitive(request.tenant) }
            .map { JsonObject(it - "country") }
        return ShopApiResponse(200, JsonObject(mapOf("shopDetails" to JsonArray(shopDetails))).toString())
    }
}
