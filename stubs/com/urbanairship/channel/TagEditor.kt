// Stand-in for TagEditor of the Airship SDK, which is not served here (a push service): only the
// members the app calls. There is no channel to write to, so apply drops the edits.
package com.urbanairship.channel

class TagEditor {

    fun addTag(tag: String): TagEditor = this

    fun removeTag(tag: String): TagEditor = this

    fun apply() = Unit
}
