/*
 * Registers the promo banner's singletons with Koin: three event handlers that can also be
 * resolved as PostCreate, and a DefaultToastProvider that can be resolved as ToastProvider. The
 * handlers get their coroutine scopes, and two of them their config state flows, from ogkit
 * helpers, while Koin's get() resolves their remaining constructor arguments.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public class PromoBannerKoinModuleContributor : KoinModuleContributor {

    /**
     * The promo banner's handlers of bridge and page load events, and the toast they show.
     */
    override fun module(): Module = module {
        // Each single is created once per Koin container, and bind adds PostCreate as an extra
        // type it can be resolved by.
        single { HandlePromoBridgeEvents(get(), getConfigStateFlow(), get(), getCoroutineScope()) } bind PostCreate::class
        single { HandlePromoPageLoadEvents(get(), getConfigStateFlow(), get(), getCoroutineScope()) } bind PostCreate::class
        single { DefaultToastProvider() } bind ToastProvider::class
        // Unlike the bridge and page load handlers, this handler takes no config state flow.
        single { HandlePromoTriggerEvents(get(), getCoroutineScope(), get()) } bind PostCreate::class
    }
}
