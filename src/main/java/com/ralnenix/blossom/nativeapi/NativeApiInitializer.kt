/*
 * Configures the native UI kit's backends at app startup from a remotely managed feature
 * configuration. `create` reads that configuration as a flow and merges in any alternative
 * identifiers declared through `AlternativeFeatureId` annotations, with the main identifier
 * winning. When every source is null, it falls back to a freshly created default instance. Each
 * enabled configuration becomes an `OGNativeConfig` passed to the kit's `configure`, and every
 * emission, enabled or not, then calls `didHandleConfig`.
 */
package com.ralnenix.blossom.nativeapi

import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

@Suppress("unused")
class NativeApiInitializer : Initializer<Unit>, KoinComponent {

    /**
     * Listing `KoinInitializer` makes androidx.startup run it first, so the `get()` calls in
     * `create` have a started Koin container to resolve from.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }

    override fun create(context: Context) {
        val buildConfiguration: BuildConfiguration = get()
        val tokenSafe: TokenSafe = get()
        val ogn = get<OGAppKitImpl>().native()
        // Both tokens are read once, before collection starts, so later emissions reuse these
        // values.
        val basicAuthUser = tokenSafe.getCustomToken("NATIVE_GRAPHQL_BASIC_USER")
        val basicAuthPassword = tokenSafe.getCustomToken("NATIVE_GRAPHQL_BASIC_PASS")
        val repository: ConfigurationRepository = get()
        // `createInstance` needs a constructor callable without arguments; this one instance
        // supplies both the identifier and the default configuration.
        val feature = NativeApiFeatureConfiguration::class.createInstance()
        val alternativeIdentifierAnnotations = feature.javaClass.getAnnotationsByType(
            AlternativeFeatureId::class.java
        )
        val mainBlossomConfigFlow =
            repository.getOrNull(feature.identifier, NativeApiFeatureConfiguration.serializer())
        val configFlow = if (alternativeIdentifierAnnotations.isEmpty()) {
            mainBlossomConfigFlow
                .injectDefaultConfigurationIfNeeded(feature)
        } else {
            // `reduce` folds from the left, giving `(main ?: alt1) ?: alt2`; with main null, alt1
            // `A` and alt2 `B`, the result is `A`. `combine` emits only after every source flow
            // has emitted once.
            alternativeIdentifierAnnotations
                .map { repository.getOrNull(it.identifier, NativeApiFeatureConfiguration.serializer()) }
                .toMutableList()
                // main identifier first so that its value takes precedence over the alternative ones
                .apply { add(0, mainBlossomConfigFlow) }
                .reduce { accumulator, flow ->
                    accumulator.combine(
                        flow
                    ) { left, right -> left ?: right }
                }
                .injectDefaultConfigurationIfNeeded(feature)
        }

        configFlow
            .onEach { config ->
                if (!config.isEnabled) return@onEach

                // Credentials are attached only when both user and password exist; if just one is
                // present, neither is sent.
                val apiBackend =
                    if (basicAuthUser == null || basicAuthPassword == null)
                        OGNativeConfig.Backend(config.graphQLApiUrl)
                    else OGNativeConfig.Backend(
                        config.graphQLApiUrl,
                        user = basicAuthUser,
                        password = basicAuthPassword,
                    )
                val restBackend =
                    if (basicAuthUser == null || basicAuthPassword == null)
                        OGNativeConfig.Backend(config.restApiUrl)
                    else OGNativeConfig.Backend(
                        config.restApiUrl,
                        user = basicAuthUser,
                        password = basicAuthPassword,
                    )
                // `valueOf` matches constant names exactly, hence `uppercase`; a tenant such as
                // "foo" becomes "FOO", throws `IllegalArgumentException` when no such constant
                // exists, and falls back to `LASCANA`.
                val nativeApiTenant = try {
                    OGNativeConfig.NativeApiTenant.valueOf(
                        config.apiTenant.uppercase()
                    )
                } catch (e: IllegalArgumentException) {
                    OGNativeConfig.NativeApiTenant.LASCANA
                }
                val productIdRegex = config.productIdRegex
                // A missing dynamic yield section yields null, while a missing key token becomes
                // an empty string via `orEmpty`.
                val dynamicYield = config.dynamicYield?.let { dynYield ->
                    val dynamicYieldKey = tokenSafe.getCustomToken(
                        "NATIVE_DYNAMIC_YIELD_API_KEY"
                    ).orEmpty()
                    OGNativeConfig.DynamicYield(dynYield.trackPageViewUrl, dynamicYieldKey, dynYield.cookiesUrl)
                }
                // This runs for each enabled emission, so a changed remote configuration
                // reconfigures the kit again.
                ogn.configure(
                    OGNativeConfig(
                        apiBackend,
                        restBackend,
                        nativeApiTenant,
                        productIdRegex,
                        dynamicYield,
                        BlossomCookiesBridge(
                            get()
                        ),
                        buildConfiguration.isBetaVersion
                    )
                )
            }
            .onEach { get<NativeApiInitializerStateRepo>().didHandleConfig() }
            .launchIn(getCoroutineScope())
    }
}

/**
 * Replaces missing configurations with [defaultConfiguration].
 */
private fun Flow<NativeApiFeatureConfiguration?>.injectDefaultConfigurationIfNeeded(
    defaultConfiguration: NativeApiFeatureConfiguration,
): Flow<NativeApiFeatureConfiguration> = map { value ->
    value ?: defaultConfiguration.also {
        // Because the log sits inside `also` on the fallback branch, it is written only for
        // emissions where the upstream value was null.
        Timber.i("Flow for ${NativeApiFeatureConfiguration::class} (including alternative names) emitting default instance")
    }
}
