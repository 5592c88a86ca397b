/*
 * Fetches the stores as a StoresModel from a full URL given per call.
 */
package com.ralnenix.blossom.storefinder.data

import retrofit2.http.GET
import retrofit2.http.Url

interface StoreFinderApi {
    @GET
    suspend fun getStores(@Url url: String): StoresModel
}
