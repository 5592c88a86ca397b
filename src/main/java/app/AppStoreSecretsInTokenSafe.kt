/*
 * At post-create, writes the results of decodeSecret into the TokenSafe. Most values go under
 * TokenKey entries, and two go under custom string names. It then adds further keys, and which
 * ones depends on whether the BuildConfiguration reports a beta build.
 */
package app

import app.secrets.decodeSecret

import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey.*

/**
 * Inserts the secrets in the `TokenSafe`.
 */
class AppStoreSecretsInTokenSafe(
    private val buildConfiguration: BuildConfiguration,
    private val tokenSafe: TokenSafe
) : PostCreate {
    override fun onPostCreate() {
        tokenSafe.store(RETRIEVAL_DEFAULT_API_KEY, decodeSecret(""))
        tokenSafe.store(RETRIEVAL_DEFAULT_AUTH, decodeSecret(""))
        tokenSafe.store(TRACKING_ADJUST_TOKEN, decodeSecret(""))
        // Both Airship values use storeCustom with a plain string name and a third argument of
        // "default", not a TokenKey.
        tokenSafe.storeCustom("AIRSHIP_APP_KEY", decodeSecret(""), "default")
        tokenSafe.storeCustom("AIRSHIP_APP_SECRET", decodeSecret(""), "default")
        tokenSafe.store(RETRIEVAL_IMAGE_API_KEY, decodeSecret(""))
        tokenSafe.store(RETRIEVAL_DEFAULT_API_KEY, decodeSecret(""))
        tokenSafe.store(RETRIEVAL_CONFIG_SHAKE_A_DEAL_API_KEY, decodeSecret(""))
        tokenSafe.store(SEARCH_SUGGESTION_API_KEY, decodeSecret(""))
        tokenSafe.store(DEALS_API_KEY, decodeSecret(""))

        with(tokenSafe) {
            // Beta builds get the config accept and auth keys plus beta-store copies of five keys.
            // Other builds get only RETRIEVAL_CONFIG_API_KEY.
            if (buildConfiguration.isBetaVersion) {
                store(RETRIEVAL_CONFIG_ACCEPT, decodeSecret(""))
                store(RETRIEVAL_CONFIG_AUTH, decodeSecret(""))
                // Beta builds keep these keys in the separate beta store
                storeBeta(RETRIEVAL_IMAGE_API_KEY, decodeSecret(""))
                storeBeta(RETRIEVAL_DEFAULT_API_KEY, decodeSecret(""))
                storeBeta(RETRIEVAL_CONFIG_SHAKE_A_DEAL_API_KEY, decodeSecret(""))
                storeBeta(SEARCH_SUGGESTION_API_KEY, decodeSecret(""))
                storeBeta(DEALS_API_KEY, decodeSecret(""))
            } else {
                store(RETRIEVAL_CONFIG_API_KEY, decodeSecret(""))
            }
        }
    }
}
