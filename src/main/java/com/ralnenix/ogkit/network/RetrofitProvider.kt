/*
 * Hands out the Retrofit held in the Koin scope that baseUrlScope returns for the configuration
 * current at call time. That scoped Retrofit reads this provider's flow and client.
 */
package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit

@Suppress("unused", "CanBeParameter")
internal class RetrofitProvider(
    val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    val okHttpClientProvider: OkHttpClientProvider
) :
    KoinComponent {
    suspend fun getRetrofit(): Retrofit {
        return baseUrl.value.let { baseUrlFeature -> getKoin().baseUrlScope(baseUrlFeature) }
            .get<Retrofit>()
    }
}
