/*
 * Builds the Koin module for the download feature. It registers the config as one shared state
 * flow and as a fresh flow per injection. It also registers a repository, a view model built per
 * request, and a nav graph contributor and URL handler that are also bound to their shared
 * interfaces.
 */
package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class DownloadKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            // single keeps one StateFlow for the app, while the factory below builds a new Flow
            // each time it is injected.
            single { getConfigStateFlow<DownloadFeatureConfig>() }
            factory { getConfigFlow<DownloadFeatureConfig>() }
            single { DownloadNavGraphContributor() } bind NavGraphContributor::class
            single { DownloadUrlHandler(getConfigStateFlow(), get()) } bind UrlHandler::class
            single { DownloadRepository(get(), get(), getConfigFlow(), get()) }
            // The caller must pass three parameters in this order when resolving the view model.
            factory { params -> DownloadViewModel(get(), get(), params[0], params[1], params[2]) }
        }
    }
}
