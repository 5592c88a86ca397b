/*
 * Stand-in for the shop's API server (the maker's server, which can't be had here): a small HTTP server on
 * this machine (the JDK's com.sun.net.httpserver) that answers only the paths that the app's code calls,
 * each answer computed from the request and the data files in stubs/shopapi/data. The start command and
 * the tests that need it start it on the port that the tenant files name (assets/config/de.json's "api").
 */
package shopapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request, its path taken after the tenant's part ("/de/search/suggestions" has tenant "de", path "search/suggestions"). */
class ShopApiRequest(private val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    private val segments = exchange.requestURI.rawPath.trim('/').split('/')
    val tenant: String = segments.first()
    val path: String = segments.drop(1).joinToString("/") { URLDecoder.decode(it, "UTF-8") }
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    val body: String by lazy { exchange.requestBody.readBytes().decodeToString() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

class ShopApiResponse(val status: Int, val body: String, val contentType: String = "application/json")

/** A part of the API: answers the requests that are its own, null for the others. */
fun interface ShopApiRoute {
    fun answer(request: ShopApiRequest): ShopApiResponse?
}

object ShopApiStandIn {
    const val PORT = 8081

    private val routes: List<ShopApiRoute> = listOf(
        DealsRoute,
        BraFittingGuideRoute,
        SearchRoute,
        AccountRoute,
        AssortmentRoute,
        StoresRoute,
    )

    /** A data file of stubs/shopapi/data, as text. */
    fun data(name: String): String = File(System.getProperty("shopapi.data", "stubs/shopapi/data"), name).readText()

    fun start(port: Int = PORT): HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange ->
            val response = try {
                val request = ShopApiRequest(exchange)
                routes.firstNotNullOfOrNull { it.answer(request) } ?: ShopApiResponse(404, """{"error":"not found"}""")
            } catch (e: Exception) {
                ShopApiResponse(500, """{"error":"${e.javaClass.simpleName}"}""")
            }
            val bytes = response.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", response.contentType)
            exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
}
