/*
 * Registers the settings feature with Koin: the system clipboard, a URL handler driven by the
 * settings configuration flow, the navigation graph and a view model, with the base contributor
 * listed as a dependency.
 */
package com.ralnenix.blossom.settings

import android.content.ClipboardManager
import android.content.Context
import com.ralnenix.blossom.settings.navigation.SettingsNavGraphContributor
import com.ralnenix.blossom.settings.navigation.SettingsUrlHandler
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class SettingsKoinModuleContributor : KoinModuleContributor {
    /**
     * The clipboard, the settings URL handler and screen, and the settings view model.
     */
    override fun module(): Module {
        return module {
            // Looks up the clipboard through the injected Context; the cast throws if the service
            // is missing or of another type.
            single { get<Context>().getSystemService("clipboard") as ClipboardManager }
            // Also resolvable as UrlHandler.
            single { SettingsUrlHandler(getConfigStateFlow<SettingsFeatureConfiguration>()) } bind UrlHandler::class
            single { SettingsNavGraphContributor() } bind NavGraphContributor::class
            // A factory, so each request builds a new view model rather than sharing one instance.
            factory {
                SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            }
        }
    }

    override fun dependencies() = listOf(BaseKoinModuleContributor::class.java)
}
