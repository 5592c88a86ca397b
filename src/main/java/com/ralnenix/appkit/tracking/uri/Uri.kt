/*
 * Wraps java.net.URI; construction throws IllegalArgumentException on invalid syntax.
 */
package com.ralnenix.appkit.tracking.uri

import java.net.URI

class Uri(uriString: String) {
    internal val uri: URI = URI.create(uriString)
    override fun toString(): String {
        return uri.toString()
    }
}
