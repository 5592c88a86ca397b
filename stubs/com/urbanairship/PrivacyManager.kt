// Stand-in for PrivacyManager of the Airship SDK, which is not served here (a push service): only
// the members the app calls. It keeps the enabled features in memory.
package com.urbanairship

class PrivacyManager {

    enum class Feature {
        PUSH,
        CONTACTS,
        IN_APP_AUTOMATION,
        TAGS_AND_ATTRIBUTES,
        ANALYTICS,
        MESSAGE_CENTER,
    }

    private val enabledFeatures = mutableSetOf<Feature>()

    @Synchronized
    fun enable(vararg features: Feature) {
        enabledFeatures.addAll(features)
    }

    @Synchronized
    fun disable(vararg features: Feature) {
        enabledFeatures.removeAll(features.toSet())
    }
}
