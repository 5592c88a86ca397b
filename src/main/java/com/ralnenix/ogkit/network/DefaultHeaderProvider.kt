/*
 * Implements NetworkHeaderProvider with one empty map, fixed per instance.
 */
package com.ralnenix.ogkit.network

/**
 * Adds no headers.
 */
class DefaultHeaderProvider : NetworkHeaderProvider {
    override val headers: Map<String, String> = emptyMap()
}
