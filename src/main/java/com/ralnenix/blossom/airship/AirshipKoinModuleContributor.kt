/*
 * Builds the Koin module that wires the Airship integration into the app by registering
 * configuration flows, a push provider, and user-agent, tracking, navigation, URL and app-bar
 * components, plus a set of startup actions. Five singletons are bound to
 * AirshipInitializerAction, so code that asks the container for every binding of that type
 * receives each of them. Constructor arguments come from get(), which resolves each one by type
 * from the container, so every required type must be registered somewhere for creation to succeed.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxTopAppBarActionProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.airship.inbox.ToggleAirshipInboxEnabled
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.tracking.api.TrackingService

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class AirshipKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        // Falls back to the given default when no inbox configuration is available
        factory { getConfigFlow(default = InboxFeatureConfig()) }
        // Falls back to the given default when no channel id dialog configuration is available
        single { getConfigStateFlow(default = AirshipChannelIdDialogFeatureConfiguration()) }
        // Declared with single, so every request for PushProvider returns this same instance for
        // the life of the container.
        single { AirshipPushProvider() } bind PushProvider::class
        single { HandlePushOptIn(get(), get(), get()) } bind AirshipInitializerAction::class
        single { RegisterChannelIdChanges(get(), get()) } bind AirshipInitializerAction::class
        single { SetCountryAttributeOnTenantChange(get(), get(), get()) } bind AirshipInitializerAction::class
        // Unlike the other startup actions, this one receives the inbox configuration flow
        // directly instead of resolving it through get().
        single { ToggleAirshipInboxEnabled(get(), getConfigFlow<InboxFeatureConfig>()) } bind AirshipInitializerAction::class
        single {
            AirshipChannelIdUserAgentContributor(getConfigStateFlow<UserAgentFeatureConfiguration>(), get())
        } bind BlossomUserAgentProvider.Contributor::class
        single {
            AirshipTrackingService(getConfigStateFlow<AirshipTrackingFeatureConfiguration>(), get(), get(), get())
        } bind TrackingService::class
        single {
            // Reads the same AirshipTrackingFeatureConfiguration type as the tracking service
            // above, so both follow the same tracking settings.
            UpdateAirshipContactOnSessionDataChanges(
                get(),
                get(),
                get(),
                getConfigStateFlow<AirshipTrackingFeatureConfiguration>(),
            )
        } bind AirshipInitializerAction::class
        single { DispatchUserInfoAsCustomEvent(get(), get()) } bind AirshipInitializerAction::class
        // Declared with factory, so each lookup creates a fresh contributor, handler or
        // configuration contributor rather than reusing one.
        factory { ChannelIdDialogNavGraphContributor() } bind NavGraphContributor::class
        factory {
            ChannelIdDialogUrlHandler(getConfigStateFlow<AirshipChannelIdDialogFeatureConfiguration>())
        } bind UrlHandler::class
        factory { InboxConfigurationContributor() } bind ConfigurationContributor::class
        // getCoroutineScope() supplies the coroutine scope the provider is built with; as a
        // single, the provider is created and receives that scope only once.
        single { InboxTopAppBarActionProvider(get(), get(), getCoroutineScope(), getConfigFlow<InboxFeatureConfig>(), get()) } bind AppBarActionProvider::class
    }
}
