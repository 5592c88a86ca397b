package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The web bridge's event dispatchers: one of each, shared by the bridge and its handlers.
 */
class WebKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module  = module {
        single { ShopEventDispatcherImpl() } bind ShopEventDispatcher::class
        single { WebBridgeEventDispatcherImpl() } bind WebBridgeEventDispatcher::class
    }
}
