// Stand-in for AirshipChannel of the Airship SDK, which is not served here (a push service): only
// the members the app calls. Without a network no channel is ever created, so the id stays null
// and the listeners are never called.
package com.urbanairship.channel

class AirshipChannel {

    val id: String? = null

    fun addChannelListener(listener: AirshipChannelListener) = Unit

    fun editAttributes(): AttributeEditor = AttributeEditor()

    fun editTags(): TagEditor = TagEditor()
}

fun interface AirshipChannelListener {
    fun onChannelCreated(channelId: String)
}
