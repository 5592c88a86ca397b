// Stand-in for PreferenceDataStore of the Airship SDK, which is not served here (a push service):
// only the member the app calls, keeping the values in memory.
package com.urbanairship

class PreferenceDataStore {

    private val values = mutableMapOf<String, Any>()

    @Synchronized
    fun put(key: String, value: Boolean) {
        values[key] = value
    }
}
