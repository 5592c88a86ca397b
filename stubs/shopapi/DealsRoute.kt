/*
 * Stand-in for the deals API (a part of the shop's API stand-in, see ShopApiStandIn): GET <tenant>/deals/campaigns
 * lists the campaigns of data/deals-campaigns.json that have not ended, GET <tenant>/deals/campaigns/<id> gives one.
 * Texts are given in the Accept-Language's language where the data has it ({"l10n": {"de": ..., "en": ...}}),
 * else in English; a request without an x-api-key is refused.
 */
package shopapi

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object DealsRoute : ShopApiRoute {
    override fun answer(request: ShopApiRequest): ShopApiResponse? {
        if (request.method != "GET" || !request.path.startsWith("deals/campaigns")) return null
        if (request.header("x-api-key").isNullOrEmpty()) return ShopApiResponse(401, """{"error":"no api key"}""")
        val language = request.header("Accept-Language").orEmpty().take(2).lowercase()
        val campaigns = Json.parseToJsonElement(ShopApiStandIn.data("deals-campaigns.json")).jsonArray
            .map { localized(it, language).jsonObject }
            .filter { Instant.parse(it.getValue("endDate").jsonPrimitive.content) > Clock.System.now() }
        val id = request.path.removePrefix("deals/campaigns").trim('/')
        if (id.isEmpty()) return ShopApiResponse(200, JsonObject(mapOf("items" to JsonArray(campaigns))).toString())
        val campaign = campaigns.firstOrNull { it["id"]?.jsonPrimitive?.content == id }
            ?: return ShopApiResponse(404, """{"error":"no campaign $id"}""")
        return ShopApiResponse(200, campaign.toString())
    }

    private fun localized(element: JsonElement, language: String): JsonElement = when (element) {
        is JsonObject -> element["l10n"]?.jsonObject?.let { it[language] ?: it.getValue("en") }
            ?: JsonObject(element.mapValues { localized(it.value, language) })
        is JsonArray -> JsonArray(element.map { localized(it, language) })
        else -> element
    }
}
