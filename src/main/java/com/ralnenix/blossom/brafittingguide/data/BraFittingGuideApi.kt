/*
 * Retrofit endpoints of the bra fitting guide: one loads its config, the other requests a
 * recommendation, each from a full URL given on each call.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BraFittingGuideApi {
    @GET
    suspend fun getConfig(@Url url: String): BraFittingGuideConfig

    /**
     * All five answers go as query parameters, so each must be known before calling.
     */
    @GET
    suspend fun getRecommendation(
        @Url url: String,
        @Query("cupSize") cupSize: String,
        @Query("underbustSize") underbustSize: String,
        @Query("cupFit") cupFit: String,
        @Query("underbustFit") underbustFit: String,
        @Query("category") category: String,
    ): BraFittingRecommendation
}
