/*
 * Declares the Koin bindings for user-agent and header providers, the sms and tel URL handlers,
 * the token safe and the stored motion options. It also names the contributor modules it depends
 * on. User-agent contributors are collected with getAll and reduced to one per class before they
 * reach either the agent provider or the header provider. The motion options are persisted through
 * a DataStore whose serializer and corruption handler share a single default instance.
 */
package com.ralnenix.blossom.base

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.network.BlossomHeaderProvider
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultUserAgentInfixProvider
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafeImpl
import com.ralnenix.blossom.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.UserAgentProvider
import com.ralnenix.ogkit.onboarding.OnboardingKoinModuleContributor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext

import org.koin.dsl.bind
import org.koin.dsl.module

class BaseKoinModuleContributor : KoinModuleContributor {
    /**
     * User agent, request headers, sms/tel url schemes and the token safe.
     */
    override fun module() = module {
        factory { WebViewDefaultUserAgentProvider(get()) }
        factory<UserAgentInfixProvider> { DefaultUserAgentInfixProvider() }
        // one contributor per class
        factory<UserAgentProvider> {
            // distinctBy keeps the first instance of each class in getAll's order and drops later
            // instances of the same class.
            BlossomUserAgentProvider(
                get(),
                get(),
                getAll<BlossomUserAgentProvider.Contributor>().distinctBy { it::class },
            )
        }
        factory<NetworkHeaderProvider> {
            // Gets the same kind of deduplicated contributor list as the user agent provider, so
            // both providers see the same contributor classes.
            BlossomHeaderProvider(getAll<BlossomUserAgentProvider.Contributor>().distinctBy { it::class })
        }
        // bind adds the Contributor type so that getAll above finds this entry. Because it is a
        // factory, each resolution builds a new instance.
        factory { DefaultBlossomUserAgentContributor(get()) } bind BlossomUserAgentProvider.Contributor::class
        // Both handlers are bound to UrlHandler, so resolving all UrlHandlers yields both. Each
        // one returns null for URLs outside its own scheme.
        single { HandleSmsUrlScheme(get()) } bind UrlHandler::class
        single { HandleTelUrlScheme(get()) } bind UrlHandler::class
        single<TokenSafe> { TokenSafeImpl() }
        single {
            // The same default serves a missing file and replaces a corrupt one.
            val defaultOptions = MotionOptions()
            // DataStore allows only one active instance per file, and the single scope ensures
            // that only one is created for motion_options.
            MotionOptionsLocalDataSource(
                DataStoreFactory.create(
                    serializer = MotionOptionsSerializer(defaultOptions),
                    corruptionHandler = ReplaceFileCorruptionHandler { defaultOptions },
                    produceFile = { androidContext().dataStoreFile("motion_options") },
                )
            )
        }
    }

    override fun dependencies() = listOf(
        NavigationKoinModuleContributor::class.java,
        OnboardingKoinModuleContributor::class.java,
        UiKoinModuleContributor::class.java
    )

    // Stores the options as JSON; unreadable JSON is reported as corruption.
    private class MotionOptionsSerializer(override val defaultValue: MotionOptions) : Serializer<MotionOptions> {
        override suspend fun readFrom(input: InputStream): MotionOptions =
            try {
                // Reads the whole stream into memory and decodes it as UTF-8 before parsing the
                // JSON.
                Json.decodeFromString<MotionOptions>(input.readBytes().decodeToString())
            } catch (e: SerializationException) {
                // Rethrowing as CorruptionException makes DataStore call the
                // ReplaceFileCorruptionHandler, which writes the default options in its place.
                // Other exception types are not caught here.
                throw CorruptionException("Cannot read stored JSON.", e)
            }

        override suspend fun writeTo(t: MotionOptions, output: OutputStream) {
            // Writes UTF-8 JSON, the same encoding that readFrom decodes.
            output.write(Json.encodeToString(t).encodeToByteArray())
        }
    }
}
