// Stand-in for MessageCenter of the Airship SDK, which is not served here (a push service): only
// the member the app calls.
package com.urbanairship.messagecenter

class MessageCenter private constructor() {

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}
