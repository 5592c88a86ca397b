// Stand-in for PushManager of the Airship SDK, which is not served here (a push service): only the
// members the app calls. Nothing is delivered; the opt-in flag is kept in memory.
package com.urbanairship.push

class PushManager {

    @Volatile
    private var notificationsEnabled = false

    val userNotificationsEnabled: Boolean get() = notificationsEnabled

    fun setUserNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }
}
