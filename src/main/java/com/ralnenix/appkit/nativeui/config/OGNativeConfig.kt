package com.ralnenix.appkit.nativeui.config

/**
 * How the native API is reached: its GraphQL and REST backends, the API tenant, the pattern of a
 * product id in a shop URL, Dynamic Yield, the app's cookies and whether this is a beta build.
 */
data class OGNativeConfig(
    val graphQLBackend: Backend,
    val restBackend: Backend,
    val nativeApiTenant: NativeApiTenant,
    val productIdRegex: String,
    val dynamicYield: DynamicYield?,
    val cookiesBridge: CookiesBridge,
    val isBeta: Boolean,
) {
    /** A backend's URL, with basic-auth credentials where both are given. */
    data class Backend(val url: String, val user: String? = null, val password: String? = null)

    enum class NativeApiTenant { LASCANA }

    data class DynamicYield(val trackPageViewUrl: String, val apiKey: String, val cookiesUrl: String)

    /** The app's cookies, handed to the native API. */
    interface CookiesBridge
}
