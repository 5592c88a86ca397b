// Stand-in for AirshipConfigOptions of the Airship SDK, which is not served here (a push
// service): only the builder members the app calls. The stand-in connects nowhere, so the
// settings are accepted and not used.
package com.urbanairship

class AirshipConfigOptions private constructor() {

    class Builder {
        var developmentLogLevel: Int = 0
        var productionLogLevel: Int = 0
        var notificationIcon: Int = 0
        var notificationAccentColor: Int = 0
        var site: String = "US"
        var developmentAppKey: String? = null
        var developmentAppSecret: String? = null
        var productionAppKey: String? = null
        var productionAppSecret: String? = null

        fun setInProduction(inProduction: Boolean): Builder = this

        fun setPromptForPermissionOnUserNotificationsEnabled(prompt: Boolean): Builder = this

        fun setEnabledFeatures(vararg features: PrivacyManager.Feature): Builder = this

        fun setUrlAllowListScopeOpenUrl(urls: Array<String>): Builder = this

        fun build(): AirshipConfigOptions = AirshipConfigOptions()
    }
}
