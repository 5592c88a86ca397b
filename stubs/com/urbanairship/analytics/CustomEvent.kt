// Stand-in for CustomEvent of the Airship SDK, which is not served here (a push service): only the
// members the app calls. Events go nowhere, so the builder keeps only the name.
package com.urbanairship.analytics

import java.math.BigDecimal

class CustomEvent(val eventName: String) {

    class Builder(private val eventName: String) {
        var value: BigDecimal? = null
        var transactionId: String? = null
        var templateType: String? = null

        fun addProperty(value: Boolean): Builder = this

        fun build(): CustomEvent = CustomEvent(eventName)
    }
}
