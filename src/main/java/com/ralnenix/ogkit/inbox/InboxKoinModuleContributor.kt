/*
 * Registers the inbox feature's objects in one Koin module. This covers the inbox and message-body
 * data sources and repositories, navigation, URL handling, the two screen view models and the
 * catalog contributor. Singles give every dependent one shared instance, while factories build a
 * new one on each lookup. View models and repositories obtain their collaborators by type through
 * get(), and configuration arrives as flows.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.nativeMessage.data.AirshipBodyDataSource
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageParser
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageRepository
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageFragmentArgs
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.inbox.ui.inboxNavigatorProvider
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import kotlinx.coroutines.flow.map
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class InboxKoinModuleContributor : KoinModuleContributor {
    /**
     * Names the base contributor as this module's only dependency.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(BaseKoinModuleContributor::class.java)

    override fun module(): Module = module {
        // A single, so the inbox data source and its coroutine scope are shared by the repository
        // and everything else resolving it.
        single { AirshipInboxDataSource(get(), getCoroutineScope()) }
        single { InboxRepository(get(), getConfigFlow(), getCoroutineScope()) }
        factory { InboxNavGraphContributor() } bind NavGraphContributor::class
        factory { InboxUrls(get()) }
        factory { InboxNavigator(get(), get()) }
        // Bound to UrlHandler, so lookups of that interface also reach this one shared handler.
        single { InboxUrlHandler(getConfigStateFlow(), get(), inboxNavigatorProvider()) } bind UrlHandler::class
        // the deep link that opened the overview is the first parameter
        factory { params ->
            InboxOverviewViewModel(get(), get(), get(), getConfigFlow(), get(), get(), getConfigFlow(), params.getOrNull())
        }
        // params.get throws when no InboxMessageFragmentArgs is supplied. The overview view model
        // instead uses getOrNull and gets null when no deep link is passed.
        factory { params ->
            val args = params.get<InboxMessageFragmentArgs>()
            // Only forceMessageWebView reaches the view model, as a flow that maps each new
            // InboxFeatureConfig emission to that flag.
            InboxMessageViewModel(
                args.messageId,
                args.deepLink,
                get(),
                get(),
                get(),
                getConfigFlow<InboxFeatureConfig>().map { it.forceMessageWebView },
                get(),
            )
        }
        // NativeMessageParser is referenced without a constructor call, so every lookup returns
        // the same object.
        factory { NativeMessageParser }
        single { AirshipBodyDataSource(get(), get()) }
        single { NativeMessageRepository(get(), get()) }
        // Bound to ElementCatalogContributorImpl so it can be resolved under that type.
        factory { InboxElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    }
}
