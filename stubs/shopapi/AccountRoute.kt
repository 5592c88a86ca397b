/*
 * Stand-in route of the shop's API (see ShopApiStandIn): the account's service navigation entries that
 * blossom.account asks for (GET account/service-navigation, the account's serviceEndpoint): the entries of
 * data/account.json, each path made a URL of the requesting tenant's web shop (port 8080 of the API's host).
 */
package shopapi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object AccountRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        if (request.method != "GET" || request.path != "account/service-navigation") return null
        val web = "http://${request.header("Host").orEmpty().substringBefore(':')}:8080/${request.tenant}/"
        fun withUrls(element: JsonElement): JsonElement = when (element) {
            is JsonObject -> JsonObject(element.mapValues { withUrls(it.value) }.let { entry ->
                element["path"]?.let { entry - "path" + ("url" to JsonPrimitive(web + it.jsonPrimitive.content)) } ?: entry
            })
            is JsonArray -> JsonArray(element.map { withUrls(it) })
            else -> element
        }
        return ShopApiResponse(200, withUrls(Json.parseToJsonElement(ShopApiStandIn.data("account.json"))).toString())
    }
}
