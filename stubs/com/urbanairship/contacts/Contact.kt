// Stand-in for Contact of the Airship SDK, which is not served here (a push service): only the
// members the app calls. There is no backend, so the calls do nothing and edits are dropped.
package com.urbanairship.contacts

import com.urbanairship.channel.AttributeEditor
import com.urbanairship.channel.TagGroupsEditor

class Contact {

    fun editAttributes(): AttributeEditor = AttributeEditor()

    fun editTagGroups(): TagGroupsEditor = TagGroupsEditor()

    fun identify(externalId: String) = Unit

    fun reset() = Unit
}
