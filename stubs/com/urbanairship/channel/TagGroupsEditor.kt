// Stand-in for TagGroupsEditor of the Airship SDK, which is not served here (a push service): only
// the members the app calls. There is no contact to write to, so apply drops the edits.
package com.urbanairship.channel

class TagGroupsEditor {

    fun addTags(tagGroup: String, tags: Set<String>): TagGroupsEditor = this

    fun apply() = Unit
}
