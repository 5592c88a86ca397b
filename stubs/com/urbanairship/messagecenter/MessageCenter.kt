// Stand-in for MessageCenter of the Airship SDK, which is not served here (a push service): only
// the members the app calls.
package com.urbanairship.messagecenter

class MessageCenter private constructor() {

    val inbox: Inbox = Inbox()

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}
