// Stand-in for the message center User of the Airship SDK (a push service): no user is created
// without a server, so both credentials are null.
package com.urbanairship.messagecenter

class User internal constructor() {
    val id: String? = null
    val password: String? = null
}
