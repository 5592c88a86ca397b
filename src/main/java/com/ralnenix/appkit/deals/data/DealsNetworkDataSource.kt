/*
 * Fetches deal campaigns over HTTP and returns every outcome as a Result instead of throwing,
 * except cancellation. Each fetch first validates the current configuration, builds a fresh Ktor
 * client, sends a GET with locale, API key and a versioned vendor media type, decodes the JSON
 * body, and closes the client in finally. Configuration is read from the provider's state at each
 * use, so a change applies to later requests. All clients share one in-memory cache storage, so
 * cached responses outlive the short-lived clients.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Campaigns

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
internal class DealsNetworkDataSource(configProvider: DealsConfigProvider) {

    /**
     * Kept as state and read through value rather than copied once.
     */
    private val config = configProvider.configState

    /**
     * Returns Success with the decoded campaigns, or Failure for an empty config field, a non-2xx
     * status, or any exception while sending or decoding.
     */
    suspend fun getCampaigns(): Result<Campaigns> {
        var client: HttpClient? = null
        return try {
            val validation = validateParameters()
            // Throwing hands the validation failure to the catch below, which returns it; no
            // client exists yet, so finally has nothing to close.
            if (validation is Result.Failure) throw validation.failure

            client = getClient()
            val response =
                client.get(config.value.baseUrl + "/campaigns") {
                    headers {
                        append(HttpHeaders.AcceptLanguage, config.value.locale)
                        append("x-api-key", config.value.apiKey)
                    }
                    // Asks for version 2 of the vendor JSON type, sent as
                    // application/vnd.ogappkit+json; version=2.
                    accept(
                        ContentType(
                            contentType = "application",
                            contentSubtype = "vnd.ogappkit+json",
                            parameters = listOf(
                                HeaderValueParam(
                                    name = "version",
                                    value = 2.toString()
                                )
                            )
                        )
                    )
                }

            // Any 2xx status decodes the body; a status such as 404 becomes a Failure whose
            // message includes that status.
            if (response.status.isSuccess()) {
                val body: Campaigns = response.body()
                Result.Success(body)
            } else {
                Result.Failure(Throwable(message = "Failed to fetch campaigns: ${response.status}"))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a
            // Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        } finally {
            // Runs on every path; the client is null only when validation failed before it was
            // built.
            client?.close()
        }
    }

    suspend fun getCampaign(campaignId: String): Result<Campaign> {
        var client: HttpClient? = null
        return try {
            val validation = validateParameters()
            if (validation is Result.Failure) throw validation.failure

            client = getClient()
            val response =
                client.get(config.value.baseUrl + "/campaigns/$campaignId") {
                    headers {
                        append(HttpHeaders.AcceptLanguage, config.value.locale)
                        append("x-api-key", config.value.apiKey)
                    }
                    accept(
                        ContentType(
                            contentType = "application",
                            contentSubtype = "vnd.ogappkit+json",
                            parameters = listOf(
                                HeaderValueParam(
                                    name = "version",
                                    value = 2.toString()
                                )
                            )
                        )
                    )
                }

            if (response.status.isSuccess()) {
                // A single campaign arrives wrapped in ResolvedCampaign, and only its campaign is
                // returned.
                val body: ResolvedCampaign = response.body()
                Result.Success(body.campaign)
            } else {
                Result.Failure(Throwable(message = "Failed to fetch offers: ${response.status}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        } finally {
            client?.close()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getClient(): HttpClient {
        return HttpClient {
            install(HttpCache) {
                publicStorage(cache)
            }
            install(ContentNegotiation) {
                // Extra fields in the response are ignored instead of failing decoding; missing
                // nullable fields decode as null.
                json(Json { ignoreUnknownKeys = true; explicitNulls = false })
            }
        }
    }

    // Shared across clients so cached responses survive each per-request client
    private val cache by lazy {
        // Created lazily when the first client is built; no size limit is set, so it grows with
        // each distinct cached response.
        CacheStorage.Unlimited()
    }

    /**
     * Checks the fields in order and stops at the first empty one; with both base URL and locale
     * empty, only the base URL failure is returned. Each message is an inner Throwable's toString,
     * e.g. "java.lang.Throwable: Base URL is empty".
     */
    private fun validateParameters(): Result<Unit> = try {
        if (config.value.baseUrl.isEmpty()) throw IllegalArgumentException(Throwable(message = "Base URL is empty").toString())
        if (config.value.locale.isEmpty()) throw IllegalArgumentException(Throwable(message = "Locale is empty").toString())
        if (config.value.apiKey.isEmpty()) throw IllegalArgumentException(Throwable(message = "API key is empty").toString())
        Result.Success(Unit)
    } catch (e: Throwable) {
        Result.Failure(e)
    }
}
