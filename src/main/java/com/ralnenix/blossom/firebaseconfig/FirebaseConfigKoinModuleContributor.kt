/*
 * Registers the Firebase remote config classes in one Koin module, so the splash and configuration
 * contributors share one repository instance.
 */
package com.ralnenix.blossom.firebaseconfig

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.splash.SplashContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

open class FirebaseConfigKoinModuleContributor : KoinModuleContributor {
    final override fun module(): Module = module {
        single { FirebaseRemoteConfigRepository() }
        factory { FirebaseRemoteConfigSplashContributor(get()) } bind SplashContributor::class
        single<ConfigurationContributor> {
            // Both get() calls resolve from the container, so a TenantRepository must be defined
            // there or resolution fails.
            FirebaseConfigurationContributor(
                remoteConfigRepository = get(),
                tenantRepository = get(),
            )
        }
    }
}
