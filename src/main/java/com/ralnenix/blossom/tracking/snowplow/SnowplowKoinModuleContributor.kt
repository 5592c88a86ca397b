/*
 * Registers the Snowplow tracking objects in Koin: a fresh JavaScript bridge per request, two
 * initializers also exposed as PostCreate, the app and user contexts, and the tracker under its
 * interface; each get() is resolved by type from the loaded graph.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import java.util.UUID
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module contributor that provides the
 * snowplow module of blossom
 */
@Suppress("UNUSED")
class SnowplowKoinModuleContributor : KoinModuleContributor {

    override fun dependencies(): List<KoinModuleContributor> {
        return emptyList()
    }

    override fun module(): Module = module {
        // The bridge is a factory, so every web view gets a new one.
        factory { SnowplowJavascriptBridge() } bind JavaScriptInterface::class
        // Bound to PostCreate too, so lookups of that type find this singleton; it gets the state
        // flow of SnowplowFeatureConfig.
        single {
            SnowplowInitializer(
                androidContext(),
                getConfigStateFlow<SnowplowFeatureConfig>(),
                getCoroutineScope(),
                get(),
                get(),
                get(),
            )
        } bind PostCreate::class
        single { GlobalContextHolder() }
        single { AppContext(get(), getConfigStateFlow<BaseUrlFeatureConfiguration>()) }
        // The UUID is looked up under the UUID type qualifier, not through an unqualified UUID
        // definition.
        single { UserContext(get(TypeQualifier(UUID::class))) }
        // Declared as SnowplowAnalytics, so callers resolve the interface rather than
        // SnowplowTracking itself.
        single<SnowplowAnalytics> { SnowplowTracking(get()) }
        // Unlike SnowplowInitializer, this one receives the plain config flow instead of the state
        // flow.
        single { SnowplowOGAppKitSdkInitializer(get(), get(), getConfigFlow<SnowplowFeatureConfig>(), getCoroutineScope()) } bind PostCreate::class
    }
}
