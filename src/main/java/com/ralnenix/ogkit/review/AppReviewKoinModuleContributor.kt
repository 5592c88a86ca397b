package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.CheckoutKoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

public class AppReviewKoinModuleContributor : KoinModuleContributor {

    /**
     * Checkout's contributor is listed as a dependency of this module.
     */
    override fun dependencies(): List<KClass<out KoinModuleContributor>> =
        listOf(CheckoutKoinModuleContributor::class)

    override fun module(): Module = module {
        // Single, so the review info prefetched in handleUrl stays on the same instance that later
        // launches the flow.
        singleOf(::PlayStoreInAppReview)
        singleOf(::CoolDownPermission) bind AppReviewPermission::class
        // Factory, so every resolution gets a new handler.
        factoryOf(::AppReviewUrlHandler) bind UrlHandler::class
    }

    companion object
}
