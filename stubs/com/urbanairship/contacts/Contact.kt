// Stand-in for Contact of the Airship SDK, which is not served here (a push service): only the
// members the app calls. There is no backend, so both do nothing.
package com.urbanairship.contacts

class Contact {

    fun identify(externalId: String) = Unit

    fun reset() = Unit
}
