package com.ralnenix.ogkit.network

import okhttp3.Interceptor

/**
 * Contributes a network interceptor to the app's OkHttp client; lower [priority] runs earlier.
 */
interface NetworkInterceptorContributor {
    val interceptor: Interceptor

    val priority: Int
        get() = 0
}
