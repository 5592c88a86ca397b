// Stand-in for UAirship of the Airship SDK, which is not served here (a push service): only the
// members the app calls. There is no network: takeOff builds a local instance and hands it to the
// callbacks that wait for it.
package com.urbanairship

import android.app.Application
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor() {

    val privacyManager: PrivacyManager = PrivacyManager()

    val pushManager: PushManager = PushManager()

    val channel: AirshipChannel = AirshipChannel()

    val contact: Contact = Contact()

    val analytics: Analytics = Analytics()

    var deepLinkListener: DeepLinkListener? = null

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    fun interface DeepLinkListener {
        fun onDeepLink(deepLink: String)
    }

    companion object {
        private val lock = Any()
        private var instance: UAirship? = null
        private val pendingCallbacks = mutableListOf<OnReadyCallback>()

        /**
         * Takes off once; later calls are ignored. The ready callback runs before the ones
         * registered through [shared].
         */
        @JvmStatic
        fun takeOff(
            application: Application,
            options: AirshipConfigOptions,
            readyCallback: OnReadyCallback? = null,
        ) {
            val airship = synchronized(lock) {
                if (instance != null) return
                UAirship().also { instance = it }
            }
            readyCallback?.onAirshipReady(airship)
            val waiting = synchronized(lock) { pendingCallbacks.toList().also { pendingCallbacks.clear() } }
            waiting.forEach { it.onAirshipReady(airship) }
        }

        /**
         * Calls [callback] at once when Airship has taken off, otherwise right after takeOff.
         */
        @JvmStatic
        fun shared(callback: OnReadyCallback) {
            val airship = synchronized(lock) {
                instance ?: run {
                    pendingCallbacks.add(callback)
                    return
                }
            }
            callback.onAirshipReady(airship)
        }
    }
}
