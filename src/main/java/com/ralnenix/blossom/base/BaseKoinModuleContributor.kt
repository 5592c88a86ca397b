package com.ralnenix.blossom.base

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
            BlossomUserAgentProvider(
                get(),
                get(),
                getAll<BlossomUserAgentProvider.Contributor>().distinctBy { it::class },
            )
        }
        factory<NetworkHeaderProvider> {
            BlossomHeaderProvider(getAll<BlossomUserAgentProvider.Contributor>().distinctBy { it::class })
        }
        factory { DefaultBlossomUserAgentContributor(get()) } bind BlossomUserAgentProvider.Contributor::class
        single { HandleSmsUrlScheme(get()) } bind UrlHandler::class
        single { HandleTelUrlScheme(get()) } bind UrlHandler::class
        single<TokenSafe> { TokenSafeImpl() }
    }

    override fun dependencies() = listOf(
        NavigationKoinModuleContributor::class.java,
        OnboardingKoinModuleContributor::class.java,
        UiKoinModuleContributor::class.java
    )
}
