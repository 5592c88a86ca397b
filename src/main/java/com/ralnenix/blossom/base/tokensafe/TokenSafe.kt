package com.ralnenix.blossom.base.tokensafe

/**
 * An object that provides mapping between predefined tokens and the corresponding values.
 */
interface TokenSafe {

    companion object {
        /**
         * getToken and getCustomToken read only this environment, so values stored for other
         * environments are never returned by them.
         */
        const val DEFAULT_ENVIRONMENT = "default"
    }

    /** Returns the corresponding value to the given [key]. */
    fun getToken(key: TokenKey): String?

    /** Returns the value stored under the given custom [key] in the default environment. */
    fun getCustomToken(key: String): String?

    /** Stores [value] with the given [key]. */
    fun store(key: TokenKey, value: String?)

    /** Stores [value] with the given [key] for media4u environment. */
    fun storeMedia4u(key: TokenKey, value: String?)

    /** Stores [value] with the given [key] for the beta environment. */
    fun storeBeta(key: TokenKey, value: String?)

    /** Stores [value] with the given [key] in the given [env]. */
    fun storeCustom(key: String, value: String?, env: String)

    /**
     * TokenSafeImpl stores entries under the constant's name, so renaming a constant changes which
     * stored value it reaches.
     */
    enum class TokenKey {
        NAVIGATION_ASSORTMENT_API_KEY,
        NAVIGATION_ASSORTMENT_AUTH,
        NAVIGATION_SERVICE_API_KEY,
        NAVIGATION_SERVICE_AUTH,
        RETRIEVAL_IMAGE_API_KEY,
        RETRIEVAL_DEFAULT_API_KEY,
        RETRIEVAL_DEFAULT_AUTH,
        RETRIEVAL_CONFIG_X_A_DEAL_API_KEY,
        RETRIEVAL_CONFIG_SHAKE_A_DEAL_API_KEY,
        RETRIEVAL_CONFIG_XMAS_CALENDAR_API_KEY,
        RETRIEVAL_CATALOG_AUTH,
        RETRIEVAL_IMAGE_DB_AUTH,
        SEARCH_SUGGESTION_API_KEY,
        SHOP_FINDER_AUTH_KEY,
        RETRIEVAL_CONFIG_ACCEPT,
        RETRIEVAL_CONFIG_API_KEY,
        RETRIEVAL_CONFIG_AUTH,
        TRACKING_ADJUST_TOKEN,
        BRA_FITTING_AUTH_KEY,
        DEALS_API_KEY
    }
}
