package com.ralnenix.blossom.base

import com.ralnenix.blossom.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingKoinModuleContributor

import org.koin.dsl.module

class BaseKoinModuleContributor : KoinModuleContributor {
    /**
     * Declares no bindings of its own; this contributor only contributes through the listed
     * dependencies.
     */
    override fun module() = module {
    }

    override fun dependencies() = listOf(
        NavigationKoinModuleContributor::class.java,
        OnboardingKoinModuleContributor::class.java,
        UiKoinModuleContributor::class.java
    )
}
