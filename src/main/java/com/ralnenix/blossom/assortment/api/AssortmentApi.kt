/*
 * Retrofit call that loads assortment entries from a URL given on each call, as a set.
 */
package com.ralnenix.blossom.assortment.api

import retrofit2.http.GET
import retrofit2.http.Url

interface AssortmentApi {
    @GET
    suspend fun getAssortment(@Url url: String): Set<ApiAssortmentEntry>
}
