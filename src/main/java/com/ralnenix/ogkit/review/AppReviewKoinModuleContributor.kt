/*
 * Registers the review feature's Koin bindings: the Play review manager, a named preferences store
 * for the cool-down, the review controller, and the handlers and permission that use it. The URL
 * handler, checkout handler and permission each read ReviewFeatureConfiguration as a StateFlow,
 * while PlayStoreInAppReview receives it through getConfigFlow.
 */
package com.ralnenix.ogkit.review

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.CheckoutKoinModuleContributor
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlin.reflect.KClass
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import org.koin.dsl.bind
import org.koin.dsl.module

public class AppReviewKoinModuleContributor : KoinModuleContributor {

    /**
     * Names the checkout contributor as a dependency, since this module binds a
     * CheckoutCompletedHandler, a type from that package.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(CheckoutKoinModuleContributor::class.java)

    override fun module(): Module = module {
        // get() resolves from Koin the Context that the Play factory needs.
        single<ReviewManager> { ReviewManagerFactory.create(get()) }
        // the cool-down's store; its file is named like its qualifier
        single(named("coolDownAppReviewPermission")) {
            PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") }
        }
        single {
            PlayStoreInAppReview(
                get(),
                getCoroutineScope(),
                get(),
                get(),
                getConfigFlow<ReviewFeatureConfiguration>()
            )
        }
        // factory gives a new handler on each resolution; bind also exposes it under
        // CheckoutCompletedHandler.
        factory { AppReviewCheckoutCompletedHandler(get(), getConfigStateFlow<ReviewFeatureConfiguration>()) } bind CheckoutCompletedHandler::class
        // single, so one URL handler is shared by every lookup, including lookups made as
        // UrlHandler.
        single {
            AppReviewUrlHandler(get(), getConfigStateFlow<ReviewFeatureConfiguration>(), getCoroutineScope())
        } bind UrlHandler::class
        // Each resolution builds a new permission, but every one gets the same named store
        // singleton, so they share the stored timestamp; the qualifier string here must match the
        // one declared above.
        factory {
            CoolDownPermission(
                get(named("coolDownAppReviewPermission")),
                getConfigStateFlow<ReviewFeatureConfiguration>()
            )
        } bind AppReviewPermission::class
    }

    companion object
}
