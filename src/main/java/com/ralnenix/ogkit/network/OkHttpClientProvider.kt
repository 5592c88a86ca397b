/*
 * Builds one OkHttpClient on the first request and returns that same instance afterwards.
 * Collaborators come from Koin through lazy properties, so they are resolved only when
 * createClient first runs, not at construction. The client gets the bound cookie jar and
 * authenticator, a header interceptor, and the contributed network and application interceptors
 * ordered by priority. It then passes through SslOkHttpConfigurator before it is built.
 */
package com.ralnenix.ogkit.network

import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent

@Suppress("unused", "CanBeParameter")
internal class OkHttpClientProvider : KoinComponent {

    /**
     * This is read and written only inside the synchronized getOkHttpClient.
     */
    private var _client: OkHttpClient? = null

    private val headerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NetworkHeaderProvider>()
    }
    private val sslOkHttpConfigurator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SslOkHttpConfigurator>()
    }
    private val networkInterceptorContributors by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // distinctBy keeps the first contributor of each class, so two bindings of the same class
        // add its interceptor only once.
        getKoin().getAll<NetworkInterceptorContributor>().distinctBy { it::class }
    }
    private val applicationInterceptorContributors by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().getAll<ApplicationInterceptorContributor>().distinctBy { it::class }
    }
    private val cookieJar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CookieJar>()
    }
    private val authenticator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Authenticator>()
    }

    /**
     * Synchronized so that two concurrent first callers cannot each build and store a client.
     */
    @Synchronized
    fun getOkHttpClient(): OkHttpClient {
        return _client ?: createClient().also { newClient -> _client = newClient }
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            cookieJar(cookieJar)
            authenticator(authenticator)
            val headerInterceptor = Interceptor { chain ->
                val request = chain.request().newBuilder()
                // headers is read anew for each request. header() replaces any value already set
                // under that name.
                headerProvider.headers.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            // Added first so it runs ahead of the contributed network interceptors, which then see
            // these headers.
            networkInterceptors().add(headerInterceptor)
            // The sort is ascending and stable: priority 1 runs before 5, and equal priorities
            // keep the order from getAll.
            networkInterceptorContributors.sortedBy { it.priority }.forEach {
                networkInterceptors().add(it.interceptor)
            }
            applicationInterceptorContributors.sortedBy { it.priority }.forEach {
                addInterceptor(it.interceptor)
            }
        }.let { okHttpClientBuilder -> sslOkHttpConfigurator.configureOkHttp(okHttpClientBuilder) }
            .build()
    }
}
