package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

class NavigationKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {

        // All three share the EntryProviderInstaller type, so the named qualifier is what keeps
        // each definition distinct; removing one makes them collide.
        single<EntryProviderInstaller> {
            AccountsNavGraph(get())
        } withOptions { named("AccountsNavGraph") }

        single<EntryProviderInstaller> {
            InboxNavGraph(get())
        } withOptions { named("InboxNavGraph") }

        single<EntryProviderInstaller> {
            OverviewNavGraph(get())
        } withOptions { named("OverviewNavGraph") }

        viewModel {
            FavoritesBackStack()
        }

    }
}
