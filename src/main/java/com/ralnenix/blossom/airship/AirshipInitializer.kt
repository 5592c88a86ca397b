/*
 * Starts the Airship SDK at app startup through AndroidX Startup. create reads the token store,
 * build configuration and theme from Koin's root scope and builds the config options, choosing
 * production or development keys by the beta flag, then calls takeOff. When Airship is ready, the
 * callback enables three privacy features and hands deep links to the Navigator. Afterwards every
 * registered AirshipInitializerAction runs concurrently on a Koin-provided coroutine scope.
 */
package com.ralnenix.blossom.airship

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.inbox.AirshipInboxInitializer
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.core.annotation.KoinInternalApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Provides an [Initializer] that builds [AirshipConfigOptions] and calls [UAirship.takeOff] in order
 * to set up Airship and start the SDK.
 */
class AirshipInitializer: AirshipInboxInitializer(), Initializer<Unit> {
    @OptIn(KoinInternalApi::class)
    override fun create(context: Context) {
        val scope = getKoin().scopeRegistry.rootScope
        val tokenSafe: TokenSafe = scope.get()
        val buildConfiguration: BuildConfiguration = scope.get()
        val themeConfiguration: OGThemeConfiguration = scope.get()
        val coroutineScope = getCoroutineScope()

        // Beta builds run Airship in development mode; all other builds run in production.
        val inProduction = !buildConfiguration.isBetaVersion

        // The flavor is fixed to "eu", so the site expression below always resolves to "EU".
        val flavor = "eu"

        UAirship.takeOff(
            context as Application,
            AirshipConfigOptions.Builder().apply {
                setInProduction(inProduction)

                // Set the log levels
                developmentLogLevel = Log.DEBUG
                productionLogLevel = Log.ERROR

                // Don't prompt for the notification permission when notifications get enabled
                setPromptForPermissionOnUserNotificationsEnabled(false)

                // Notification icon
                notificationIcon = R.drawable.launcher_notification48x48
                // Converts the Compose splash-screen background color to the ARGB int that Airship
                // expects.
                notificationAccentColor = themeConfiguration.colors.background.splashscreen.toArgb()

                // SET SITE BASED ON FLAVOR, DEFAULTING TO EU
                site = if (flavor.lowercase().equals("eu")) "EU" else if (flavor.lowercase().equals("us")) "US" else "EU"

                // Set the app key and secret based on the inProduction setting
                if (buildConfiguration.isBetaVersion) {
                    // Both environments read the same token names; the beta flag only decides
                    // which builder fields receive them.
                    developmentAppKey = tokenSafe.getCustomToken("AIRSHIP_APP_KEY")
                    developmentAppSecret = tokenSafe.getCustomToken("AIRSHIP_APP_SECRET")
                } else {
                    productionAppKey = tokenSafe.getCustomToken("AIRSHIP_APP_KEY")
                    productionAppSecret = tokenSafe.getCustomToken("AIRSHIP_APP_SECRET")
                }

                setEnabledFeatures(PrivacyManager.Feature.CONTACTS, PrivacyManager.Feature.IN_APP_AUTOMATION, PrivacyManager.Feature.TAGS_AND_ATTRIBUTES)

                // The "*" pattern lets the open-URL scope accept any URL.
                setUrlAllowListScopeOpenUrl(arrayOf("*"))
            }.build()
        ) { airship ->
            // Enable the above shared Feature
            airship.privacyManager.enable(PrivacyManager.Feature.CONTACTS, PrivacyManager.Feature.IN_APP_AUTOMATION, PrivacyManager.Feature.TAGS_AND_ATTRIBUTES)
            airship.deepLinkListener = object: UAirship.DeepLinkListener {
                override fun onDeepLink(deepLink: String) {
                    // The Navigator is looked up from the root scope on each deep link, not once
                    // at takeOff.
                    scope.get<Navigator>().navigate(deepLink)
                }
            }
        }


        coroutineScope.launch {
            // distinctBy keeps only the first action of each class, so an action registered twice
            // runs once. Each action runs in its own async child, and launch waits for all of
            // them, so an exception in one action cancels the others.
            scope.getAll<AirshipInitializerAction>().distinctBy { it::class }.map {
                this.async { runAction(it) }
            }.awaitAll()
        }
    }

    /**
     * AndroidX Startup runs these initializers before create, which needs Koin's root scope to be
     * ready.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return mutableListOf(
            KoinInitializer::class.java,
            WorkManagerInitializer::class.java
        )
    }
}
