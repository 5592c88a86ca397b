package com.ralnenix.ogkit.network

import okhttp3.OkHttpClient

/**
 * Last step before the app's OkHttp client is built; the default keeps the platform's SSL
 * settings.
 */
class SslOkHttpConfigurator {
    fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
