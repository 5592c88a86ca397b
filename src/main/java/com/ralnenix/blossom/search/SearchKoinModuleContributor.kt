package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.api.BlossomSearchNavigator
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.search.api.SearchNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The search feature's definitions; for now the navigator that opens the search (app://search).
 */
class SearchKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single<SearchNavigator> { BlossomSearchNavigator(get()) }
    }
}
