/*
 * Registers the UI layer's Koin definitions: accessibility announcing, theming and app update
 * handling, where each update component reads the app update feature configuration. The
 * contributor lists the base contributor as its only dependency and returns this module together
 * with the catalog module.
 */
package com.ralnenix.ogkit.ui

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.ui.catalog.uiCatalogKoinModule
import com.ralnenix.ogkit.ui.theme.DefaultOGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateProvider
import com.ralnenix.ogkit.update.AppUpdateRepository
import com.ralnenix.ogkit.update.AppUpdateViewModel
import com.ralnenix.ogkit.update.external.FeatureConfigAppUpdateProvider
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

public class UiKoinModuleContributor : KoinModuleContributor {
    /**
     * The context and accessibility manager resolved by get() below are not defined in this
     * module, so another loaded module has to supply them.
     */
    override fun dependencies(): List<Class<*>> = listOf(BaseKoinModuleContributor::class.java)

    override fun modules(): List<Module> = listOf(
        module {
            single<AccessibilityAnnouncer> {
                AccessibilityAnnouncer(
                    accessibilityManager = get(),
                    context = get()
                )
            }
            // One instance is created and can be resolved both as DefaultOGThemeConfiguration and
            // as OGThemeConfiguration, which is what OGThemeProvider's get() receives.
            singleOf(::DefaultOGThemeConfiguration) bind OGThemeConfiguration::class
            single<OGThemeProvider> {
                OGThemeProvider(ogThemeConfiguration = get())
            }
            // Each getConfigFlow call builds its own cold flow, so this provider, the repository and
            // the view model below each collect from the configuration repository separately.
            single {
                // Binding to AppUpdateProvider is what puts this provider into the list that
                // getAll() hands to the repository below.
                FeatureConfigAppUpdateProvider(
                    getConfigFlow<AppUpdateFeatureConfiguration>()
                )
            } bind AppUpdateProvider::class
            // asks every provider (the splash's forced update check)
            single { AppUpdateRepository(getAll(), getConfigFlow<AppUpdateFeatureConfiguration>()) }
            single<AppUpdateManager> {
                // As a single, one manager is built from the resolved context and reused for every
                // later request.
                AppUpdateManagerFactory.create(get())
            }
            single { InAppUpdateRepository(get(), getConfigFlow<AppUpdateFeatureConfiguration>()) }
            // Unlike the singles above, viewModel gives each view model owner its own instance,
            // and both get() calls are resolved by parameter type.
            viewModel { AppUpdateViewModel(get(), getConfigFlow<AppUpdateFeatureConfiguration>(), get()) }
        },
        // the default catalog contributors and the catalog
        uiCatalogKoinModule
    )
}
