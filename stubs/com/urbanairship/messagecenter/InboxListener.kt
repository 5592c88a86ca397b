// Stand-in for InboxListener of the Airship SDK's message center (a push service).
package com.urbanairship.messagecenter

fun interface InboxListener {
    fun onInboxUpdated()
}
