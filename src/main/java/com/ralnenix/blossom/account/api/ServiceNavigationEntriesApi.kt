/*
 * Retrofit call that loads service navigation data from a full URL given on each call.
 */
package com.ralnenix.blossom.account.api

import retrofit2.http.GET
import retrofit2.http.Url

interface ServiceNavigationEntriesApi {
    @GET
    suspend fun getEntries(@Url url: String): ServiceNavigationData
}
