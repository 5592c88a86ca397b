/*
 * Registers the networking graph in Koin after the base contributor: session state, cookie
 * handling, the pieces of the OkHttp client and a Retrofit for each base url configuration scope.
 * OkHttpClientProvider pulls its collaborators from this graph. The scoped Retrofit reads the base
 * url and the shared client through the RetrofitProvider singleton.
 */
package com.ralnenix.ogkit.network

import android.webkit.CookieManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.appkit.base.lenientJson
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Provides the app's HTTP stack: session, OkHttp client and a Retrofit per base url scope
 * (see [baseUrlScope]).
 */
class NetworkKoinModuleContributor : KoinModuleContributor {

    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(BaseKoinModuleContributor::class.java)

    override fun module(): Module = module {
        single {
            // The three bare get() arguments are resolved by the types of the constructor's
            // parameters, so changing those types changes what gets injected here.
            SessionRepository(
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                get(),
                get(),
                get(),
                getCoroutineScope(),
                getConfigStateFlow<SessionFeatureConfiguration>(),
            )
        }
        single { DefaultSessionProvider() }
        single<NetworkHeaderProvider> { DefaultHeaderProvider() }
        // The process-wide cookie store the WebViews use as well.
        single<CookieManager> { CookieManager.getInstance() }
        // SyncedCookieJar receives the CookieManager singleton registered just above.
        single<CookieJar> { SyncedCookieJar(get()) }
        // OkHttpClientProvider installs whichever Authenticator is bound here. With NONE, OkHttp
        // does not retry when it gets an authentication challenge.
        single<Authenticator> { Authenticator.NONE }
        single { OkHttpClientProvider() }
        // The flow's type is inferred from RetrofitProvider's parameter, which is
        // StateFlow<BaseUrlFeatureConfiguration>.
        single { RetrofitProvider(getConfigStateFlow(), get()) }
        single { SslOkHttpConfigurator() }
        single {
            // The bind makes this visible to getAll<NetworkInterceptorContributor>() in
            // OkHttpClientProvider, which adds it as a network interceptor in priority order.
            BasicAuthNetworkInterceptorContributor(getConfigStateFlow<BasicAuthFeatureConfiguration>())
        } bind NetworkInterceptorContributor::class

        // One Retrofit per base url scope, built on the base url current when the scope is made.
        scope<BaseUrlFeatureConfiguration> {
            scoped {
                // This runs once per scope. The url is read from baseUrl.value at that moment, so
                // later emissions do not change an existing scope's Retrofit. Every scope shares
                // the one cached OkHttpClient.
                val retrofitProvider = get<RetrofitProvider>()
                Retrofit.Builder()
                    .baseUrl(retrofitProvider.baseUrl.value.api)
                    .addConverterFactory(lenientJson.asConverterFactory("application/json".toMediaType()))
                    .client(retrofitProvider.okHttpClientProvider.getOkHttpClient())
                    .build()
            }
        }
    }
}
