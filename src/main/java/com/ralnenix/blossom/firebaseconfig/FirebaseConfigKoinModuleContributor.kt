package com.ralnenix.blossom.firebaseconfig

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

open class FirebaseConfigKoinModuleContributor : KoinModuleContributor {
    /**
     * Final, so subclasses cannot replace these bindings.
     */
    final override fun module(): Module = module {
        single<ConfigurationContributor> {
            // Both repositories must be resolvable from Koin when this single is first created.
            FirebaseConfigurationContributor(
                remoteConfigRepository = get(),
                tenantRepository = get(),
            )
        }
    }
}
