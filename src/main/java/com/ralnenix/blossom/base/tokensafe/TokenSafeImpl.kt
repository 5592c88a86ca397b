/*
 * Keeps tokens in memory as a map from environment name to a key-value map. Both getters read only
 * the default environment, so values stored for media4u, beta or other custom environments are
 * kept but never returned by them.
 */
package com.ralnenix.blossom.base.tokensafe

class TokenSafeImpl : TokenSafe {

    private val tokens = mutableMapOf<String, MutableMap<String, String?>>()

    override fun getCustomToken(key: String): String? {
        return tokens[TokenSafe.DEFAULT_ENVIRONMENT]?.get(key)
    }

    override fun getToken(key: TokenSafe.TokenKey): String? {
        return getCustomToken(key.name)
    }

    override fun store(key: TokenSafe.TokenKey, value: String?) {
        storeCustom(key.name, value, TokenSafe.DEFAULT_ENVIRONMENT)
    }

    override fun storeMedia4u(key: TokenSafe.TokenKey, value: String?) {
        storeCustom(key.name, value, "media4u")
    }

    override fun storeBeta(key: TokenSafe.TokenKey, value: String?) {
        storeCustom(key.name, value, "beta")
    }

    override fun storeCustom(key: String, value: String?, env: String) {
        // The inner map is created on the first store for an environment. Storing null keeps the
        // key with a null value, which a read cannot tell apart from a missing key.
        tokens.getOrPut(env) { HashMap() }[key] = value
    }
}
