// Stand-in for AttributeEditor of the Airship SDK, which is not served here (a push service): only
// the members the app calls. There is no channel to write to, so apply drops the edits.
package com.urbanairship.channel

class AttributeEditor {

    fun setAttribute(key: String, value: String): AttributeEditor = this

    fun apply() = Unit
}
