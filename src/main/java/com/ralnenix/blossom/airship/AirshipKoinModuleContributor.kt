package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.push.PushProvider

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class AirshipKoinModuleContributor : KoinModuleContributor {

    /**
     * Koin's factory builds a fresh inbox config flow for every injection, while single keeps one
     * channel id dialog state flow shared by all consumers.
     */
    override fun module(): Module = module {
        // Falls back to the given default when no inbox configuration is available
        factory { getConfigFlow(default = InboxFeatureConfig()) }
        // Falls back to the given default when no channel id dialog configuration is available
        single { getConfigStateFlow(default = AirshipChannelIdDialogFeatureConfiguration()) }
        single { AirshipPushProvider() } bind PushProvider::class
    }
}
