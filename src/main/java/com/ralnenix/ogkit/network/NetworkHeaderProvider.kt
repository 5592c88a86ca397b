package com.ralnenix.ogkit.network

/**
 * Headers added to every request of the app's OkHttp client.
 */
interface NetworkHeaderProvider {
    val headers: Map<String, String>
}
