package com.ralnenix.ogkit.network

import okhttp3.Interceptor

/**
 * Contributes an application interceptor to the app's OkHttp client; lower [priority] runs earlier.
 */
interface ApplicationInterceptorContributor {
    val interceptor: Interceptor

    val priority: Int
        get() = 0
}
